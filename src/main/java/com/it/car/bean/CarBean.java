/*
 * Holds one car brand entry as an int id and three strings, filled either through the
 * four-argument constructor or through setters after the empty one. It implements Serializable so
 * instances can go through Java object serialization.
 */
package com.it.car.bean;

import java.io.Serializable;

public class CarBean implements Serializable {

    private int id;
    private String name;
    private String letter;
    private String logo;

    /**
     * Leaves id at 0 and the three strings null until the setters run.
     */
    public CarBean() {
    }

    public CarBean(int id, String name, String letter, String logo) {
        this.id = id;
        this.name = name;
        this.letter = letter;
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
