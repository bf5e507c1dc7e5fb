/*
 * Holds seven string values for one AlternativeBean entry, all set together through the
 * constructor and changeable afterwards through setters.
 */
package com.it.car.bean;

public class AlternativeBean {
    private String techUserId;
    private String quotId;
    private String head;
    private String name;
    private String phone;
    private String earnest;
    private String assess;

    /**
     * Arguments are assigned in the order techUserId, quotId, head, name, phone, earnest, assess;
     * since all seven are String, swapping two at a call site compiles and silently stores values
     * in the wrong fields.
     */
    public AlternativeBean(String techUserId, String quotId, String head, String name, String phone, String earnest, String assess) {
        this.techUserId = techUserId;
        this.quotId = quotId;
        this.head = head;
        this.name = name;
        this.phone = phone;
        this.earnest = earnest;
        this.assess = assess;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    /**
     * techUserId has its accessors last but is the first constructor argument; there is no
     * no-argument constructor, so every instance needs all seven values up front.
     */
    public String getTechUserId() {
        return techUserId;
    }

    public void setTechUserId(String techUserId) {
        this.techUserId = techUserId;
    }
}
