/*
 * Holds a vehicle name and its list of ProcessTrack steps, each with a track name, upload time,
 * remark and photo URL string. Both classes implement Serializable, so the whole object can travel
 * as a Serializable extra in an Android Intent or Bundle.
 */
package com.belrero.jiangxirescuejava.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 督导车辆及救援过程
 */
public class ScoreVehicleBean implements Serializable {
    private String vehiclename;
    /**
     * The field is typed as List, so serializing works only if the actual list is serializable,
     * such as an ArrayList.
     */
    private List<ProcessTrack> track;

    public String getVehiclename() {
        return vehiclename;
    }

    public void setVehiclename(String vehiclename) {
        this.vehiclename = vehiclename;
    }

    public List<ProcessTrack> getTrack() {
        return track;
    }

    public void setTrack(List<ProcessTrack> track) {
        this.track = track;
    }

    public static class ProcessTrack implements Serializable {
        private String trackname;
        private String uploadtime;
        private String remark;
        /**
         * One string; if it holds several URLs, splitting them is left to the reader.
         */
        private String photourls;

        public String getTrackname() {
            return trackname;
        }

        public void setTrackname(String trackname) {
            this.trackname = trackname;
        }

        public String getUploadtime() {
            return uploadtime;
        }

        public void setUploadtime(String uploadtime) {
            this.uploadtime = uploadtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPhotourls() {
            return photourls;
        }

        public void setPhotourls(String photourls) {
            this.photourls = photourls;
        }
    }
}
