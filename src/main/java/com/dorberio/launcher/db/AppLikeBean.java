/*
 * Plain mutable holder pairing a package name with three int values named li_ketime, li_keauto and
 * li_keun, each read and written through its own getter and setter with no checks.
 */
package com.dorberio.launcher.db;

//应用喜好数据bean
public class AppLikeBean {
    private String pkgname;
    private int li_ketime;
    private int li_keauto;
    private int li_keun;

    /**
     * Leaves pkgname null and all three ints at 0 until setters are called.
     */
    public AppLikeBean() {
    }

    public AppLikeBean(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public int getLi_ketime() {
        return li_ketime;
    }

    public void setLi_ketime(int li_ketime) {
        this.li_ketime = li_ketime;
    }

    public int getLi_keun() {
        return li_keun;
    }

    public void setLi_keun(int li_keun) {
        this.li_keun = li_keun;
    }

    public int getLi_keauto() {
        return li_keauto;
    }

    public void setLi_keauto(int li_keauto) {
        this.li_keauto = li_keauto;
    }


    /**
     * Prints all four fields, with pkgname in single quotes.
     */
    @Override
    public String toString() {
        return "AppLikeBean{" +
                "pkgname='" + pkgname + '\'' +
                ", li_ketime=" + li_ketime +
                ", li_keauto=" + li_keauto +
                ", li_keun=" + li_keun +
                '}';
    }
}
