/*
 * Holds one parsed election reply as a tree of read-only records: the envelope's DataBean carries
 * the activity's own fields plus three lists, of group members, of items to vote on and of
 * candidates, each a nested class filled by reflection. A screen reads getData() and then walks
 * whichever list it needs. Every String, List and nested object is null when the reply leaves it
 * out, and every int and boolean falls back to 0 or false. No field is checked or computed here;
 * all values are kept exactly as received.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getPrepareConferenceData: the convention and vote of the owners' committee election (stage
 * "1" self-nomination, "2" proposal, "3" vote), the preparatory group, the items to vote on and the
 * candidates. loginUserType "1" is an ordinary owner. Ratios are percent.
 */
public class SelectOwnerCommitteeVoteActivitiesBefore {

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
         * Each CandidatesBean carries its own activityId alongside this id; nothing here checks
         * that the two agree.
         */
        private String id;
        private String preparaoryGroupMemberTip;
        private String loginUserType;
        private String candidateScope;
        /**
         * The stage is a string: compare it with equals, so a null stage matches no stage code.
         */
        private String stage;
        /**
         * Start and end times are raw text; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String ownerCommitteeRule;
        /**
         * These three counts are primitive ints, so a missing key reads as 0; a caller dividing by
         * totalHousehold must guard the zero case.
         */
        private int totalHousehold;
        private int ownerCommitteeMemberNumber;
        private int ownerCommitteeVoteRate;
        /**
         * A primitive boolean, so false covers both a sent false and a missing key.
         */
        private boolean polled;
        /**
         * Each list is null, not empty, when its key is missing, so a null check goes before any
         * loop.
         */
        private List<PreparatoryGroupMembersBean> preparatoryGroupMembers;
        private List<OwnerCommitteeItemsBean> ownerCommitteeItems;
        private List<CandidatesBean> candidates;

        public String getId() {
            return id;
        }

        public String getPreparaoryGroupMemberTip() {
            return preparaoryGroupMemberTip;
        }

        public String getLoginUserType() {
            return loginUserType;
        }

        public String getCandidateScope() {
            return candidateScope;
        }

        public String getStage() {
            return stage;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getOwnerCommitteeRule() {
            return ownerCommitteeRule;
        }

        public int getTotalHousehold() {
            return totalHousehold;
        }

        public int getOwnerCommitteeMemberNumber() {
            return ownerCommitteeMemberNumber;
        }

        public int getOwnerCommitteeVoteRate() {
            return ownerCommitteeVoteRate;
        }

        public boolean isPolled() {
            return polled;
        }

        public List<PreparatoryGroupMembersBean> getPreparatoryGroupMembers() {
            return preparatoryGroupMembers;
        }

        public List<OwnerCommitteeItemsBean> getOwnerCommitteeItems() {
            return ownerCommitteeItems;
        }

        public List<CandidatesBean> getCandidates() {
            return candidates;
        }

        public static class PreparatoryGroupMembersBean {

            private String memberType;
            private String memberTypeDesc;
            /**
             * A text flag; read it with equals so that null gives false.
             */
            private String isLeader;
            private String realName;
            private String headUrl;
            private String cellPhone;
            private String sex;
            /**
             * Ages are ints here and in CandidatesBean, so 0 can mean a missing value.
             */
            private int age;
            private String industry;
            private String manifesto;
            private String intro;
            /**
             * The address comes as four separate strings; nothing here joins or validates them,
             * and any of them may be null.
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

            public String getIsLeader() {
                return isLeader;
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
         * A nested class of this DataBean, so it is a different type from the same-named item
         * class in SelectOwnerCommitteeVoteEstablished, which has only a title and content;
         * neither can be assigned to the other.
         */
        public static class OwnerCommitteeItemsBean {

            private String id;
            private String itemTitle;
            private String itemContent;
            /**
             * Text, null when the reply leaves it out; voted below is a separate boolean, and
             * nothing here ties the two together.
             */
            private String userOpinion;
            /**
             * The three ratios are separate whole percents taken as sent; nothing makes them add
             * up to 100, so 33, 33 and 33 give 99.
             */
            private int agreeRatio;
            private int disagreeRatio;
            private int abstainRatio;
            /**
             * False both when the reply sends false and when the key is missing.
             */
            private boolean voted;

            public String getId() {
                return id;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getUserOpinion() {
                return userOpinion;
            }

            public int getAgreeRatio() {
                return agreeRatio;
            }

            public int getDisagreeRatio() {
                return disagreeRatio;
            }

            public int getAbstainRatio() {
                return abstainRatio;
            }

            public boolean isVoted() {
                return voted;
            }
        }

        public static class CandidatesBean {

            private String id;
            private String activityId;
            private String realName;
            private String headUrl;
            private String sex;
            private int age;
            private String industry;
            private String manifesto;
            private String intro;
            /**
             * Audit state as text; compare it with equals.
             */
            private String audit;
            /**
             * A primitive int; a missing poll count reads as 0.
             */
            private int pollNumber;
            /**
             * Text, not a boolean; test it with equals so that null gives false.
             */
            private String currentUserPollState;
            private String ridgepoleNo;
            private String unitNo;
            private String floorNo;
            private String apartmentNo;

            public String getId() {
                return id;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getRealName() {
                return realName;
            }

            public String getHeadUrl() {
                return headUrl;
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

            public String getAudit() {
                return audit;
            }

            public int getPollNumber() {
                return pollNumber;
            }

            public String getCurrentUserPollState() {
                return currentUserPollState;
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
    }
}
