/*
 * Models the reply in three levels: the outer code and message, a DataBean with the user's
 * progress figures, and inside it a PreparatoryGroupVoteBean that describes the election and its
 * list of CandidatesBean entries. Reaching a candidate takes getData, then
 * getPreparatoryGroupVote, then getCandidates. Each of these can return null if its level was
 * never set.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getCommunityPreparatoryGroupVote: the preparatory-group election of the community with its
 * progress (votes cast, candidates, vote ratio in percent) and whether the user has voted.
 */
public class GetCommunityPreparatoryGroupVote {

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
         * False by default, so a reply that omits it reads as the user not having voted.
         */
        private boolean polled;
        private int currentPollAmount;
        private int currentCandidateAmount;
        /**
         * An int percent, so 45 means 45% and any fraction is lost. This class never derives it
         * from currentPollAmount.
         */
        private int currentPollRatio;
        private PreparatoryGroupVoteBean preparatoryGroupVote;

        public boolean isPolled() {
            return polled;
        }

        public int getCurrentPollAmount() {
            return currentPollAmount;
        }

        public int getCurrentCandidateAmount() {
            return currentCandidateAmount;
        }

        public int getCurrentPollRatio() {
            return currentPollRatio;
        }

        public PreparatoryGroupVoteBean getPreparatoryGroupVote() {
            return preparatoryGroupVote;
        }

        /**
         * Holds the election's settings together with the candidate list. The scopes and rule are
         * text, while the member number and vote rate are ints.
         */
        public static class PreparatoryGroupVoteBean {

            private String id;
            private String candidateScope;
            private String pollScope;
            private String preparatoryGroupRule;
            private int preparatoryGroupMemberNumber;
            /**
             * An int, so a value that is never set reads as 0.
             */
            private int preparatoryGroupVoteRate;
            /**
             * Null when unset rather than empty, so check it for null before iterating.
             */
            private List<CandidatesBean> candidates;

            public String getId() {
                return id;
            }

            public String getCandidateScope() {
                return candidateScope;
            }

            public String getPollScope() {
                return pollScope;
            }

            public String getPreparatoryGroupRule() {
                return preparatoryGroupRule;
            }

            public int getPreparatoryGroupMemberNumber() {
                return preparatoryGroupMemberNumber;
            }

            public int getPreparatoryGroupVoteRate() {
                return preparatoryGroupVoteRate;
            }

            public List<CandidatesBean> getCandidates() {
                return candidates;
            }

            /**
             * Describes one candidate: identity and profile text, age and vote count as ints, the
             * user's own vote state as a string, and the home address split into ridgepoleNo,
             * unitNo, floorNo and apartmentNo.
             */
            public static class CandidatesBean {

                private String id;
                private String realName;
                private String headUrl;
                private String manifesto;
                private String intro;
                private int age;
                private String industry;
                /**
                 * An int that defaults to 0, so a candidate with no votes and one whose count was
                 * never set look the same.
                 */
                private int pollNumber;
                private String sex;
                /**
                 * Text rather than a boolean, so callers compare it against string codes; it is
                 * null when unset.
                 */
                private String currentUserPollState;
                /**
                 * All four address parts are strings, so values with leading zeros or letters keep
                 * their exact text.
                 */
                private String ridgepoleNo;
                private String unitNo;
                private String floorNo;
                private String apartmentNo;

                public String getId() {
                    return id;
                }

                public String getRealName() {
                    return realName;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getManifesto() {
                    return manifesto;
                }

                public String getIntro() {
                    return intro;
                }

                public int getAge() {
                    return age;
                }

                public String getIndustry() {
                    return industry;
                }

                public int getPollNumber() {
                    return pollNumber;
                }

                public String getSex() {
                    return sex;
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
}
