/*
 * Compares two dot-separated numeric version strings segment by segment. It returns -1 when the
 * first is greater, 1 when the second is greater, 0 when they are equal, and -2 when either string
 * is not made only of digits and dots.
 */
package com.jalteza.mifeng.zsutils.utlis;

public class VersionUtils {
    /**
     * 比较版本号的大小,前者大则返回-1,后者大返回1,相等则返回0,格式不合法返回-2
     */
    public static int compareVersions(String version1, String version2) {
        String trimmed1 = version1.trim();
        String trimmed2 = version2.trim();
        // Both trimmed strings must be digit groups joined by single dots, so "1.2" passes but
        // "1..2", "1.2a" or "" yields -2.
        if (trimmed1.matches("[0-9]+(\\.[0-9]+)*") && trimmed2.matches("[0-9]+(\\.[0-9]+)*")) {
            String[] version1Array = trimmed1.split("\\.");
            String[] version2Array = trimmed2.split("\\.");
            int len1 = version1Array.length;
            int len2 = version2Array.length;
            int maxLen = Math.max(len1, len2);
            int comparisonResult = 0;
            //循环判断每位的大小
            for (int index = 0; index < maxLen; index++) {
                // Segments present in both strings are compared as numbers, so "1.10" beats "1.9"
                // because 10 > 9.
                if (index < len1 && index < len2) {
                    int part1 = Integer.parseInt(version1Array[index]);
                    int part2 = Integer.parseInt(version2Array[index]);
                    if (part1 > part2) {
                        return -1;
                    }
                    if (part1 < part2) {
                        return 1;
                    }
                } else {
                    //如果位数不一致，比较多余位数
                    if (len1 > len2) {
                        // Leftover segments decide the result only if one of them is nonzero:
                        // "1.0.0" against "1" gives 0, while "1.0.1" against "1" gives -1.
                        for (; index < len1; index++) {
                            if (Integer.parseInt(version1Array[index]) > 0) {
                                comparisonResult = -1;
                            }
                        }
                        return comparisonResult;
                    }
                    if (len1 < len2) {
                        for (; index < len2; index++) {
                            if (Integer.parseInt(version2Array[index]) > 0) {
                                comparisonResult = 1;
                            }
                        }
                        return comparisonResult;
                    }
                }
            }
            // Reached when both strings have the same number of segments and every pair is equal,
            // as with "2.3" and "2.3".
            return comparisonResult;
        }
        return -2;
    }
}
