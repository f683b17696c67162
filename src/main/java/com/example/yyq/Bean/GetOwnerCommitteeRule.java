/*
 * Holds committee rules as an int code, a message and one DataBean, with private fields reached
 * through plain getters and setters. DataBean groups settings for a preparatory group and for
 * representatives: minimum and maximum member counts, a vote rate and matching tip text for each.
 * It also holds a term of office, a workflow introduction and a city. No accessor does more than
 * read or write its field.
 */
package com.example.yyq.Bean;

public class GetOwnerCommitteeRule{

    /**
     * These fields are private, so outside code goes through getCode, getMessage and getData;
     * getData returns null when no DataBean was assigned.
     */
    private int code;
    private DataBean data;
    private String message;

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
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {

        private String city;
        private String createTime;
        private String id;
        /**
         * Int counts and rates default to 0 when never assigned, so 0 cannot tell an unset value
         * from a real zero.
         */
        private int preparatoryGroupMaxMemberNumber;
        /**
         * Each numeric rule has a separate tip string, and changing a limit does not update its
         * tip.
         */
        private String preparatoryGroupMemberNumberTip;
        private int preparatoryGroupMinMemberNumber;
        private String preparatoryGroupRule;
        /**
         * No unit is given for the vote rate here, and the setter stores any int, negative values
         * included.
         */
        private int preparatoryGroupVoteRate;
        private String preparatoryGroupVoteRateTip;
        /**
         * remark and updateTime are typed and returned as Object, so callers must check the
         * runtime type before a cast.
         */
        private Object remark;
        private int representMaxMemberNumber;
        private String representMemberNumberTip;
        private int representMinMemberNumber;
        private int representVoteRate;
        private String representVoteRateTip;
        private String representVoteRule;
        /**
         * Unlike its neighbours this field is public and has no getter or setter, so callers read
         * and write it directly.
         */
        public String representVotePollRule;
        /**
         * Stored as a bare int with no unit or range check.
         */
        private int termOfOffice;
        private Object updateTime;
        private String workflowIntroduce;

        /**
         * createTime is a String but updateTime is an Object, so the two timestamps need different
         * handling.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Returned as stored, with no formatting and no substitute for null.
         */
        public String getWorkflowIntroduce() {
            return workflowIntroduce;
        }

        public void setWorkflowIntroduce(String workflowIntroduce) {
            this.workflowIntroduce = workflowIntroduce;
        }

        public String getPreparatoryGroupRule() {
            return preparatoryGroupRule;
        }

        public void setPreparatoryGroupRule(String preparatoryGroupRule) {
            this.preparatoryGroupRule = preparatoryGroupRule;
        }

        public int getPreparatoryGroupMinMemberNumber() {
            return preparatoryGroupMinMemberNumber;
        }

        /**
         * Setters store values as given, and nothing ties the minimum to the maximum, so code that
         * needs min <= max must check both.
         */
        public void setPreparatoryGroupMinMemberNumber(int preparatoryGroupMinMemberNumber) {
            this.preparatoryGroupMinMemberNumber = preparatoryGroupMinMemberNumber;
        }

        public int getPreparatoryGroupMaxMemberNumber() {
            return preparatoryGroupMaxMemberNumber;
        }

        public void setPreparatoryGroupMaxMemberNumber(int preparatoryGroupMaxMemberNumber) {
            this.preparatoryGroupMaxMemberNumber = preparatoryGroupMaxMemberNumber;
        }

        public String getPreparatoryGroupMemberNumberTip() {
            return preparatoryGroupMemberNumberTip;
        }

        public void setPreparatoryGroupMemberNumberTip(String preparatoryGroupMemberNumberTip) {
            this.preparatoryGroupMemberNumberTip = preparatoryGroupMemberNumberTip;
        }

        public int getPreparatoryGroupVoteRate() {
            return preparatoryGroupVoteRate;
        }

        public void setPreparatoryGroupVoteRate(int preparatoryGroupVoteRate) {
            this.preparatoryGroupVoteRate = preparatoryGroupVoteRate;
        }

        public String getPreparatoryGroupVoteRateTip() {
            return preparatoryGroupVoteRateTip;
        }

        public void setPreparatoryGroupVoteRateTip(String preparatoryGroupVoteRateTip) {
            this.preparatoryGroupVoteRateTip = preparatoryGroupVoteRateTip;
        }

        public String getRepresentVoteRule() {
            return representVoteRule;
        }

        public void setRepresentVoteRule(String representVoteRule) {
            this.representVoteRule = representVoteRule;
        }

        public int getRepresentMinMemberNumber() {
            return representMinMemberNumber;
        }

        public void setRepresentMinMemberNumber(int representMinMemberNumber) {
            this.representMinMemberNumber = representMinMemberNumber;
        }

        public int getRepresentMaxMemberNumber() {
            return representMaxMemberNumber;
        }

        public void setRepresentMaxMemberNumber(int representMaxMemberNumber) {
            this.representMaxMemberNumber = representMaxMemberNumber;
        }

        public String getRepresentMemberNumberTip() {
            return representMemberNumberTip;
        }

        public void setRepresentMemberNumberTip(String representMemberNumberTip) {
            this.representMemberNumberTip = representMemberNumberTip;
        }

        /**
         * Follows the same rules as the preparatory vote rate, but for the representative stage.
         */
        public int getRepresentVoteRate() {
            return representVoteRate;
        }

        public void setRepresentVoteRate(int representVoteRate) {
            this.representVoteRate = representVoteRate;
        }

        public String getRepresentVoteRateTip() {
            return representVoteRateTip;
        }

        public void setRepresentVoteRateTip(String representVoteRateTip) {
            this.representVoteRateTip = representVoteRateTip;
        }

        /**
         * Returns the raw int, with no conversion to a date or period.
         */
        public int getTermOfOffice() {
            return termOfOffice;
        }

        public void setTermOfOffice(int termOfOffice) {
            this.termOfOffice = termOfOffice;
        }
    }
}
