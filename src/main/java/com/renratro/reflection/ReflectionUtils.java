/*
 * Reads, writes and calls members by name through Java reflection, turning each reflective failure
 * into an UnsupportedOperationException with the original as cause. Each overload narrows its
 * input to one core method per operation: a class name is resolved with Class.forName and used
 * with a null target for static members, and an object supplies its runtime class. Null argument
 * types and arguments mean a no-argument call. Method and field reads try public members first,
 * then a member declared on the class itself; field writes use public fields only.
 */
package com.renratro.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings({"unused","unchecked"})
public class ReflectionUtils {
    public static Object invokeMethod(String className, String methodName){
        return invokeMethod(className,methodName,null,null);
    }
    public static Object invokeMethod(String className, String methodName, Class<?>[] argTypes, Object[] args){
        Object result = null;
        try {
            // This catch also wraps failures from the call itself, so the cause chain, not the
            // message, tells which step failed.
            result = invokeMethod(Class.forName(className),null,methodName,argTypes,args);
        } catch (Exception e) {
            throw new UnsupportedOperationException(String.format("failed getting class by name for class %s",className),e);
        }
        return result;
    }
    public static Object invokeMethod(Object target, String methodName){
        return invokeMethod(target,methodName,null,null);
    }
    public static Object invokeMethod(Object target, String methodName, Class<?>[] argTypes, Object[] args){
        // Uses the runtime class, so the declared-method fallback searches that class and not its
        // superclasses.
        Class<?> targetClass = target.getClass();
        return invokeMethod(targetClass,target,methodName,argTypes,args);
    }
    public static Object invokeMethod(Class<?> targetClass,Object target, String methodName){
        return invokeMethod(targetClass,target,methodName,null,null);
    }
    public static Object invokeMethod(Class<?> targetClass,Object target, String methodName, Class<?>[]argTypes,Object[] args){
        Object result = null;
        try {
            // getMethod finds public methods, inherited ones included; a private method fails here
            // with NoSuchMethodException and is retried below.
            Method aMethod = targetClass.getMethod(methodName,argTypes);
            result = aMethod.invoke(target,args);
        }
        catch(Exception e){
            // A method that ran and threw is not called a second time.
            if (e instanceof InvocationTargetException) {
                throw new UnsupportedOperationException(String.format("failed calling method %s of class %s by reflection",methodName,targetClass.getName()),e);
            }
            // fall back to a non-public method declared on the class itself
            try {
                // For example, a private foo() declared on targetClass is found here, while a
                // protected one declared on its superclass is not and ends in the exception below.
                Method aMethod = targetClass.getDeclaredMethod(methodName,argTypes);
                aMethod.setAccessible(true);
                result = aMethod.invoke(target,args);
            } catch (Exception e1) {
                // The thrown exception carries the first failure as cause, not the fallback's.
                throw new UnsupportedOperationException(String.format("failed calling method %s of class %s by reflection",methodName,targetClass.getName()),e);
            }
        }
        return result;
    }
    public static Object getField(String className, String fieldName){
        Object result = null;
        try {
            result = getField(Class.forName(className),null,fieldName);
        } catch (Exception e) {
            throw new UnsupportedOperationException(String.format("failed getting class by name for class %s",className),e);
        }
        return result;
    }
    public static Object getField(Object target, String fieldName){
        Class<?> targetClass = target.getClass();
        return getField(targetClass,target,fieldName);
    }
    // A null target is used for static fields.
    public static Object getField(Class<?> targetClass, Object target, String fieldName){
        Object result = null;
        try {
            Field aField = targetClass.getField(fieldName);
            result = aField.get(target);
        }
        catch(Exception e){
            // fall back to a non-public field declared on the class itself
            try {
                // Same fallback as for methods: only the class's own fields, with access checks
                // turned off.
                Field aField = targetClass.getDeclaredField(fieldName);
                aField.setAccessible(true);
                result = aField.get(target);
            } catch (Exception e1) {
                throw new UnsupportedOperationException(String.format("failed getting field %s by reflection for class %s",fieldName,targetClass.getName()),e);
            }
        }
        return result;
    }
    public static void setField(String className,String fieldName, Object value){
        try {
            setField(Class.forName(className),null,fieldName,value);
        } catch (Exception e) {
            throw new UnsupportedOperationException(String.format("failed getting class by name for class %s",className),e);
        }
    }
    public static void setField(Object target,String fieldName, Object value){
        setField(target.getClass(),target,fieldName,value);
    }
    public static void setField(Class<?>targetClass, Object target, String fieldName, Object value){
        try {
            // Unlike getField, there is no non-public fallback, so setting a private field fails.
            Field aField = targetClass.getField(fieldName);
            aField.set(target, value);
        }
        catch(Exception e){
            throw new UnsupportedOperationException(String.format("failed setting field %s by reflection for class %s",fieldName,targetClass.getName()),e);
        }
    }

    public static <T> T newInstance(String aClassName) {
        T instance = null;
        try {
            // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
            // assignment, not here.
            instance = (T)Class.forName(aClassName).newInstance();
        } catch (Exception e) {
            throw new UnsupportedOperationException("failed creating instance of class"+aClassName,e);
        }
        return instance;
    }
    public static <T> T newInstance(String aClassName,Class<?>[] argTypes,Object[] args){
        T instance = null;
        try {
            // getConstructor matches public constructors whose parameter types equal argTypes
            // exactly, so passing a subclass type in argTypes finds nothing.
            instance = (T)Class.forName(aClassName).getConstructor(argTypes).newInstance(args);
        }catch (Exception e) {
            throw new UnsupportedOperationException("failed creating instance of class"+aClassName,e);
        }
        return instance;
    }

}
