/*
 * Pairs a play path with a sort number and defines equality and hashing on both fields. Hash-based
 * collections therefore treat two beans with the same path and number as one. It implements
 * Serializable, so instances can go through Java serialization.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;

public class VideoPathBean  implements Serializable {

    private String playPath;
    private int sortNumber;

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoPathBean)) {
            return false;
        }
        VideoPathBean pathBean = (VideoPathBean) obj;
        // Equal only when both playPath strings are equal and the sortNumber values match. "a.mp4"
        // with sort 1 differs from "a.mp4" with sort 2.
        return this.playPath.equals(pathBean.getPlayPath()) && this.sortNumber == pathBean.getSortNumber();
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans hash alike. A null path counts as 0,
        // so a null path with sort 3 hashes to 31*0+3 = 3.
        int result = playPath != null ? playPath.hashCode() : 0;
        return 31 * result + sortNumber;
    }

    @Override
    public String toString() {
        return "VideoPathBean{" +
                "playPath='" + playPath + '\'' +
                ", sortNumber=" + sortNumber +
                '}';
    }
}
