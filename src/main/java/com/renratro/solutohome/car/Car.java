/*
 * Car record holding an id and a name, stored as JSON keyed by Id.
 */
package com.renratro.solutohome.car;

public class Car {
    public String Id;
    public String Name;

    public Car(){}
    public Car(String id, String name) {
        Id = id;
        Name = name;
    }
}
