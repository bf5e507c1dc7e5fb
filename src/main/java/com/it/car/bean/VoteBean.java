/*
 * Holds a single vote type string, set and read through plain accessors.
 */
package com.it.car.bean;

public class VoteBean {

    private String voteType;

    public String getVoteType() {
        return voteType;
    }

    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }
}
