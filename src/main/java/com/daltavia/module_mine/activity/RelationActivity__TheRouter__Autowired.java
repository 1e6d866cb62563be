/*
 * Fills three RelationActivity fields from navigation arguments: mShowOperation from a boolean
 * under intent_page_status, mRelation from an int under intent_tab_type, and mSource from a String
 * under intent_open_source. The outer loop walks TheRouter's parser list and, for each parser,
 * tries all three fields in that order, each in its own try block. A field changes only when a
 * parser returns non-null, and a later parser's value replaces an earlier one.
 */
package com.daltavia.module_mine.activity;

import androidx.annotation.Keep;

@Keep
public class RelationActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.1";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.1.";

    public static void autowiredInject(Object target) {
        // Returns without touching anything when target is not a RelationActivity.
        if (!(target instanceof RelationActivity)) return;
        RelationActivity realTarget = (RelationActivity) target;
        java.util.LinkedList<com.therouter.router.interceptor.AutowiredParser> list = com.therouter.TheRouter.getParserList();
        for (com.therouter.router.interceptor.AutowiredParser parser : list) {
          try {
                 java.lang.Object realValue = parser.parse("boolean", realTarget,
                        new com.therouter.router.AutowiredItem("boolean",
                          "intent_page_status",
                          0,
                          "",
                          "com.daltavia.module_mine.activity.RelationActivity",
                          "mShowOperation",
                          false,
                          "No desc."));
                // The result is cast to Boolean. If a parser yields another type, the cast throws,
                // the catch below swallows it, and mShowOperation keeps its value.
                if (realValue != null) {
                  realTarget.mShowOperation = (java.lang.Boolean) realValue;
                }
    
          } catch (Exception e) {
            if (com.therouter.TheRouter.isDebug()) {
              e.printStackTrace();
            }
          }
          
          // Runs even if the boolean parse above failed, since each field has its own try block.
          try {
                 java.lang.Object realValue = parser.parse("int", realTarget,
                        new com.therouter.router.AutowiredItem("int",
                          "intent_tab_type",
                          0,
                          "",
                          "com.daltavia.module_mine.activity.RelationActivity",
                          "mRelation",
                          false,
                          "No desc."));
                if (realValue != null) {
                  realTarget.mRelation = (java.lang.Integer) realValue;
                }
    
          } catch (Exception e) {
            // Errors are printed only in debug mode and never rethrown, so one bad argument cannot
            // stop the remaining values from being injected.
            if (com.therouter.TheRouter.isDebug()) {
              e.printStackTrace();
            }
          }
          
          try {
                 java.lang.Object realValue = parser.parse("java.lang.String", realTarget,
                        new com.therouter.router.AutowiredItem("java.lang.String",
                          "intent_open_source",
                          0,
                          "",
                          "com.daltavia.module_mine.activity.RelationActivity",
                          "mSource",
                          false,
                          "No desc."));
                // The same rule holds for mSource: null keeps the prior value. With two parsers
                // returning "a" then "b", the field ends as "b".
                if (realValue != null) {
                  realTarget.mSource = (java.lang.String) realValue;
                }
    
          } catch (Exception e) {
            if (com.therouter.TheRouter.isDebug()) {
              e.printStackTrace();
            }
          }
          
          
        }
        
    }
}
