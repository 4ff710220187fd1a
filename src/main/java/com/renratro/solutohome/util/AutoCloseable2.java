package com.renratro.solutohome.util;

/***
 * AutoCloseable whose close() throws no checked exception.
 */
public interface  AutoCloseable2 extends  AutoCloseable  {

    /**
     * Narrowing the throws clause lets try-with-resources use these without catching Exception.
     */
    @Override
    void close();

}
