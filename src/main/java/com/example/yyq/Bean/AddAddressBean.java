/*
 * Holds a result envelope made of an int code, a message and a list of DataBean address records,
 * all as public mutable fields with no logic.
 */
package com.example.yyq.Bean;

import java.util.List;

public class AddAddressBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String apartmentNo;
        public String communityId;
        public String communityName;
        public String communityRegion;
        public String floorNo;
        public String houseAddress;
        public String houseId;
        /**
         * Flags such as isAudit and isCheck are strings, so tests on them need string comparison
         * rather than boolean logic.
         */
        public String isAudit;
        public String isAuditDesc;
        public String isCheck;
        public String ridgepoleNo;
        public String thumbnail;
        public String unitNo;
        public String userId;
        public String accountType;
        public String accountTypeDesc;
    }
}
