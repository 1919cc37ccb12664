/*
 * Quiz ids for passenger (1) and driver (2) finishing, and option group codes where 1 is positive
 * and 0 is negative.
 */
package com.jalnodex.app.taxifacil.common.proxy.constants;

public class QuizCons {

    public static class IdQuiz {

        public final static int ID_PASSENGER_FINISH = 1;
        public final static int ID_DRIVER_FINISH = 2;

    }


    public static class GroupOption{

        public  final  static int ID_GROUP_POSITIVE = 1;
        public  final  static int ID_GROUP_NEGATIVE = 0;
    }

}
