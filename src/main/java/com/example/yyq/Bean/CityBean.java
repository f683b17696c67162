package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getChinaCitys: the regions under one parent. areaid is the next parentId; the areacodes of
 * province, city and district are joined with commas into the house's regionCode.
 */
public class CityBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int areaid;
        private String areaname;
        private String areacode;

        public int getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getAreacode() {
            return areacode;
        }
    }
}
