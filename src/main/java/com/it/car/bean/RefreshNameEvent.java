/*
 * Carries one name string, set at construction and changeable by setter.
 */
package com.it.car.bean;

public class RefreshNameEvent {

    private String name;

    public RefreshNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
