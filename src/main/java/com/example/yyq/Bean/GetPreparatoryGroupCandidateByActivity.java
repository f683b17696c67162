/*
 * Holds one parsed reply: status code, message and a single DataBean, each settable, while the
 * DataBean's fields have getters only and so can be filled only by reflection, as a deserializer
 * does.
 */
package com.example.yyq.Bean;

/**
 * Reply to getPreparatoryGroupCandidateByActivity: the user's own candidate entry in an election (age 0
 * when he has none).
 */
public class GetPreparatoryGroupCandidateByActivity {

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
         * A primitive int, so a reply that leaves age out reads as 0, just like one that sends 0.
         */
        private int age;
        private String manifesto;
        private String intro;

        public int getAge() {
            return age;
        }

        public String getManifesto() {
            return manifesto;
        }

        public String getIntro() {
            return intro;
        }
    }
}
