/*
 * Holds one parsed reply about an established committee: a DataBean with the viewer's type, a tip
 * text and two lists, one of member records and one of item records, all read-only and filled by
 * reflection. Strings and lists stay null and ints stay 0 when the reply leaves them out, and
 * nothing here computes or checks a value.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to selectOwnerCommitteeVoteEstablished: the established owners' committee, its members and its
 * items; loginUserType "0" non-owner, "1" owner, "2" representative, "3" committee member.
 */
public class SelectOwnerCommitteeVoteEstablished {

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

    public static class DataBean {

        /**
         * A string code; compare it with equals, so a null type matches none of the codes.
         */
        private String loginUserType;
        private String ownerCommitteeMemberTip;
        /**
         * Both lists are null, not empty, when their keys are missing, so check them before
         * iterating.
         */
        private List<OwnerCommitteeMembersBean> ownerCommitteeMembers;
        private List<OwnerCommitteeItemsBean> ownerCommitteeItems;

        public String getLoginUserType() {
            return loginUserType;
        }

        public String getOwnerCommitteeMemberTip() {
            return ownerCommitteeMemberTip;
        }

        public List<OwnerCommitteeMembersBean> getOwnerCommitteeMembers() {
            return ownerCommitteeMembers;
        }

        public List<OwnerCommitteeItemsBean> getOwnerCommitteeItems() {
            return ownerCommitteeItems;
        }

        /**
         * Has the same fields as the group-member record of the election reply except isLeader,
         * yet it is a distinct type, so one cannot be passed where the other is expected.
         */
        public static class OwnerCommitteeMembersBean {

            private String memberType;
            private String memberTypeDesc;
            private String realName;
            private String headUrl;
            /**
             * cellPhone is raw text; no format is checked.
             */
            private String cellPhone;
            private String sex;
            /**
             * A primitive int, so 0 may mean a missing age.
             */
            private int age;
            private String industry;
            private String manifesto;
            private String intro;
            /**
             * The address comes as four separate strings that may each be null; nothing here joins
             * them.
             */
            private String ridgepoleNo;
            private String unitNo;
            private String floorNo;
            private String apartmentNo;

            public String getMemberType() {
                return memberType;
            }

            public String getMemberTypeDesc() {
                return memberTypeDesc;
            }

            public String getRealName() {
                return realName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getCellPhone() {
                return cellPhone;
            }

            public String getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public String getIndustry() {
                return industry;
            }

            public String getManifesto() {
                return manifesto;
            }

            public String getIntro() {
                return intro;
            }

            public String getRidgepoleNo() {
                return ridgepoleNo;
            }

            public String getUnitNo() {
                return unitNo;
            }

            public String getFloorNo() {
                return floorNo;
            }

            public String getApartmentNo() {
                return apartmentNo;
            }
        }

        /**
         * Only a title and content: unlike the election reply's items, these carry no id, ratios
         * or vote flag.
         */
        public static class OwnerCommitteeItemsBean {

            private String itemTitle;
            private String itemContent;

            public String getItemTitle() {
                return itemTitle;
            }

            public String getItemContent() {
                return itemContent;
            }
        }
    }
}
