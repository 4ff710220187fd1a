/*
 * Base class for typed wrappers around objects handled by reflection, built through a replaceable
 * static factory. A proxy gets its target either from wrap with an existing instance or from
 * create, which calls the subclass's createReflectedObject. After wrap, each accessor passes
 * through verifyProxy and then ReflectionUtils on the wrapped object. invalidateProxy records
 * failed proxy classes in a shared static set, and verifyProxy makes every later use of such a
 * class throw.
 */
package com.renratro.reflection;

import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReflectedProxy<TReflectedObject>{
    private static final Logger logger = LoggerFactory.getLogger(ReflectedProxy.class);
    /**
     * Subclasses that support create override this; the default throws, and create reports that as
     * a failure to create the proxy.
     */
    public TReflectedObject createReflectedObject(Object...args) throws Exception {
        throw new UnsupportedOperationException(String.format("createReflectedObject is unimplemented for proxy class %s",mProxyClassName));
    }
    /**
     * The class name is recorded here so verifyProxy can reject an invalidated proxy class at wrap
     * time.
     */
    public void wrap(TReflectedObject reflectedObject) {
        mReflectedObject = reflectedObject;
        mProxyClassName = getClass().getName();
        verifyProxy();
    }
    protected ReflectedProxy() {
    }
    /**
     * Stays null until the first invalidateProxy call, so verifyProxy checks for null before
     * looking up a name.
     */
    protected static HashSet<String> mInvalidProxies = null;
    protected TReflectedObject mReflectedObject;
    private String mProxyClassName;
    public void verifyProxy(){
        if(null != mInvalidProxies && mInvalidProxies.contains(mProxyClassName)) {
            logger.error(String.format("static initialization of relfcted proxy failed,Proxy Class Name: %s",mProxyClassName));
            throw new UnsupportedOperationException("static initialization of relfcted proxy failed");
        }
    }
    /**
     * Keyed by exact class name, so invalidating one proxy class does not affect its subclasses or
     * siblings.
     */
    public synchronized static void invalidateProxy(Class<?> proxyClass,Exception e) {
        if (null == mInvalidProxies){
            mInvalidProxies = new HashSet<String>();
        }
        mInvalidProxies.add(proxyClass.getName());
        logger.error(String.format("static initialzation of reflected proxy class failed,Proxy Class Name: %s",proxyClass.getName()));
    }
    public static Object getStaticField(String className,String fieldName){
        return ReflectionUtils.getField(className,fieldName);
    }
    protected Object getField(String fieldName){
        verifyProxy();
        return ReflectionUtils.getField(mReflectedObject,fieldName);
    }
    protected void setField(String fieldName,Object value){
        verifyProxy();
        ReflectionUtils.setField(mReflectedObject,fieldName,value);
    }
    protected Object invokeMethod(String methodName){
        verifyProxy();
        return ReflectionUtils.invokeMethod(mReflectedObject,methodName);
    }
    protected Object invokeMethod(String methodName, Class<?>[] argTypes, Object[] args){
        verifyProxy();
        return ReflectionUtils.invokeMethod(mReflectedObject,methodName,argTypes,args);
    }
    /**
     * Returns the runtime class of the wrapped object, which may be a subclass of
     * TReflectedObject.
     */
    public Class<?> getReflectedClass(){
        verifyProxy();
        return mReflectedObject.getClass();
    }
    public Object getReflectedObject(){
        verifyProxy();
        return mReflectedObject;
    }
    //-----------------------------------------------------------------------------------------Factory
    private static Factory mFactory = new Factory() {
        @Override
        public <T extends ReflectedProxy<U>, U> T wrap(Class<T> aType, U aInstance) {
            // A null instance yields a null proxy rather than an empty one.
            T aProxy = null;
            if(null!=aInstance){
                try {
                    // Each proxy type needs a no-argument constructor that this call can reach.
                    aProxy = aType.newInstance();
                } catch (Exception e) {
                    throw new UnsupportedOperationException("failed to create instance of type:"+aType.getName(),e);
                }
                aProxy.wrap(aInstance);
            }
            return aProxy;
        }
        @Override
        public <T extends ReflectedProxy<U>, U> T create(Class<T> aType,Object... args){
            T aProxy = null;
            try {
                aProxy = aType.newInstance();
                // Any failure, including the default createReflectedObject throw or an invalidated
                // proxy class in wrap, comes out as UnsupportedOperationException with the cause
                // attached.
                aProxy.wrap(aProxy.createReflectedObject(args));
            } catch (Exception e) {
                throw new UnsupportedOperationException("failed to create proxy class :"+aType.getName(),e);
            }
            return aProxy;
        }
    };
    /**
     * Replaces the factory for all later wrap and create calls on every proxy type.
     */
    public static void setFactory(Factory factory){
        mFactory = factory;
    }
    public static <T extends ReflectedProxy<U>,U> T wrap(Class<T>aType,U aInstance){
        return mFactory.wrap(aType,aInstance);
    }
    public static <T extends ReflectedProxy<U>,U> T create(Class<T>aType,Object... args){
        return mFactory.create(aType,args);
    }
    //-----------------------------------------------------------------------------------------Factory
    public static interface Factory{
        <T extends ReflectedProxy<U>, U> T wrap(Class<T> aType,U aInstance);
        <T extends ReflectedProxy<U>, U> T create(Class<T> aType,Object... args);
    }
}
