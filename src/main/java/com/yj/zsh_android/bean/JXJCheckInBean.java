/*
 * Holds a day count, a money amount and five nested slots named beforeTwo, beforeOne, today,
 * behindOne and behindTwo. The first three slots carry a date String and an int status, while the
 * last two carry a date String and an int money instead. All fields are public and set directly.
 */
package com.yj.zsh_android.bean;

public class JXJCheckInBean {

    public int days;
    public double money;
    public FiveDaysBean FiveDays;

    public static class FiveDaysBean {

        public BeforeTwoBean beforeTwo;
        public BeforeOneBean beforeOne;
        public Today today;
        public BehindOneBean behindOne;
        public BehindTwoBean behindTwo;

        public static class BeforeTwoBean {

            public String date;
            public int status;
        }

        public static class BeforeOneBean {

            public String date;
            public int status;
        }

        public static class Today {

            public String date;
            public int status;
        }

        public static class BehindOneBean {

            public String date;
            public int money;
        }

        public static class BehindTwoBean {

            public String date;
            public int money;
        }
    }
}
