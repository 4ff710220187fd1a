package com.googlecode.ralnotor;

public interface Callable1<A, B> {
    B call(A a) throws Exception;
}
