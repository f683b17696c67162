/*
 * Wraps the status code and message around one DataBean. That DataBean flattens the community's
 * identity, address, committee state and census figures into a single object with getters only.
 */
package com.example.yyq.Bean;

/**
 * Reply to getCommunityInfo: the community, its census figures and the state of its owners' committee
 * (committeeCompleteState "0".."3", committeeProcessStep "0".."5"). updated is true once the census has
 * been filled in; totalHousehold is text holding a whole number.
 */
public class GetCommunityInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field types follow the reply. The states, term and household total are strings, the resident
     * count is an int, and the areas and ratios are doubles; none of them has a setter here.
     */
    public static class DataBean {

        private String id;
        private String fullName;
        private String groupName;
        private String thumbnail;
        private String region;
        private String regionCode;
        private String detailedAddress;
        /**
         * Both committee fields are text codes, so comparisons are made on strings. The ranges in
         * the class comment are not checked here.
         */
        private String committeeCompleteState;
        private String committeeProcessStep;
        private String term;
        /**
         * Held as text, so a caller that needs a number must parse it, for example "120" to 120. A
         * value that is never set stays null and cannot be parsed.
         */
        private String totalHousehold;
        /**
         * Numeric fields default to 0 when unset, so a zero here cannot be told apart from a value
         * that was left out. The updated flag is what says whether the census has been filled in.
         */
        private int checkInNumber;
        private double area;
        private double crossFloorArea;
        private double exclusivePartArea;
        private double plotRatio;
        private double greenRatio;
        private String closeBuild;
        /**
         * Defaults to false, so a reply without this field reads as a census not yet filled in.
         */
        private boolean updated;

        public String getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getRegion() {
            return region;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getCommitteeCompleteState() {
            return committeeCompleteState;
        }

        public String getCommitteeProcessStep() {
            return committeeProcessStep;
        }

        public String getTerm() {
            return term;
        }

        public String getTotalHousehold() {
            return totalHousehold;
        }

        public int getCheckInNumber() {
            return checkInNumber;
        }

        public double getArea() {
            return area;
        }

        public double getCrossFloorArea() {
            return crossFloorArea;
        }

        public double getExclusivePartArea() {
            return exclusivePartArea;
        }

        public double getPlotRatio() {
            return plotRatio;
        }

        public double getGreenRatio() {
            return greenRatio;
        }

        public String getCloseBuild() {
            return closeBuild;
        }

        public boolean isUpdated() {
            return updated;
        }
    }
}
