/*
 * Performs exact decimal arithmetic on numbers given as strings: each operation parses its
 * operands with BigDecimal, computes, rounds half-up to the requested decimal places and returns a
 * string. A negative scale throws IllegalArgumentException before any parsing, while a scale of
 * zero is accepted and gives whole numbers. A non-numeric operand throws NumberFormatException
 * from the BigDecimal constructor. round(double) goes through Double.toString, and deciamlDouble
 * formats a double to two decimals with DecimalFormat.
 */
package com.yj.zsh_android.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

    public class BigDecimalUtils {

        /**
         * 双精度浮点数相加
         *
         * @param d1
         * @param d2
         * @return
         */
        public static String add(String d1, String d2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            BigDecimal b3 = b1.add(b2);
            // Example: add("1.005", "2", 2) sums to 3.005, which rounds half-up to "3.01".
            // toString can use exponent form for tiny results, for example 1E-7 at scale 7.
            return b3.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * 双精度浮点数相减
         *
         * @param d1
         * @param d2
         * @return
         */
       public static String sub(String d1, String d2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            BigDecimal b3 = b1.subtract(b2);
            // Example: sub("5", "3.456", 2) gives 1.544, which rounds to "1.54".
            return b3.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * 双精度浮点数相乘
         *
         * @param d1
         * @param d2
         * @return
         */
        public static String mul(String d1, String d2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            BigDecimal b3 = b1.multiply(b2);
            // The product's scale is the sum of the operand scales, so "1.25" times "1.5" is
            // 1.875, which rounds to "1.88" at scale 2.
            return b3.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }

        /**
         * 双精度浮点数相除
         *
         * @param d1
         * @param d2
         * @return
         */
        public static String div(String d1, String d2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            // Rounding happens inside divide, so a non-terminating quotient such as 1/3 becomes
            // "0.33" at scale 2 instead of throwing. A zero divisor still throws
            // ArithmeticException.
            BigDecimal b3 = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
            return b3.toString();
        }

        /**
         * 双精度浮点数四舍五入保留几位小数
         *
         * @param d1
         * @return
         */
        public static double round(double d1, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            // Double.toString(2.675) is "2.675", so the result rounds to 2.68, whereas new
            // BigDecimal(2.675) would sit just below 2.675 and give 2.67. Converting back to
            // double drops trailing zeros, so 1.50 comes back as 1.5.
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = b1.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return b2.doubleValue();
        }

        /**
         * 字符串精度运算四舍五入保留几位小数
         *
         * @param d1
         * @return
         */
        public static String round(String d1, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            // This string variant keeps trailing zeros, so round("1.5", 2) returns "1.50".
            BigDecimal b2 = b1.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return b2.toString();
        }

        /**
         * 余数
         *
         * @param d1
         * @param d2
         * @return
         */
        public static String remainder(String d1, String d2, int scale) {
            if (scale < 0) {
                throw new IllegalArgumentException("保留的小数位数必须大于零");
            }

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            // The remainder takes the sign of the dividend: "-7" and "3" give -1, which becomes
            // "-1.00" at scale 2.
            BigDecimal b3 = b1.remainder(b2);
            return b3.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
        }


        /**
         * 比较大小
         *
         * @param d1
         * @param d2
         * @return
         */
        public static boolean compare(String d1, String d2) {

            BigDecimal b1 = new BigDecimal(d1);
            BigDecimal b2 = new BigDecimal(d2);
            // Returns true only when d1 is strictly greater. Values equal in magnitude but
            // different in scale, such as "2.0" and "2", compare as equal and return false.
            return b1.compareTo(b2) > 0;
        }

    /**
     *
     * 格式化为两位小数
     *
     */
    public static String deciamlDouble(double balance) {


        // The pattern always prints at least one integer digit and exactly two decimals.
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes "0.12", and the decimal
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(balance);



    }
    }
