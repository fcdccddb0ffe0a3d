/*
 * Wraps one int status behind a getter and setter; an unset object reads 0, which is neither 1 nor
 * 2.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * The Meituan room authorisation: 1 authorised, 2 not.
 */
public class MTAuthorization implements Serializable {
    private int authorStatus;

    public int getAuthorStatus() {
        return authorStatus;
    }

    public void setAuthorStatus(int authorStatus) {
        this.authorStatus = authorStatus;
    }

}
