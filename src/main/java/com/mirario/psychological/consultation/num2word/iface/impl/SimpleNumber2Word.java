/*
 * Spring-managed converter that maps the integers 0 through 20 to Chinese numeral strings with a
 * switch. Once Spring has initialized the bean, it registers itself in Number2WordTool under the
 * key "simple", which is the converter the tool's dispatch uses for numbers of 20 and below.
 * Values outside 0 to 20 yield an empty string rather than null.
 */
package com.mirario.psychological.consultation.num2word.iface.impl;

import com.mirario.psychological.consultation.num2word.Number2WordTool;
import com.mirario.psychological.consultation.num2word.iface.INumber2Word;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

@Service
public class SimpleNumber2Word implements InitializingBean, INumber2Word {
     @Override
     public String change(int number) {
          // Every branch, including default, assigns rtn, so this null start value is never
          // returned.
          String rtn = null;
          switch (number) {
               case 0:
                    rtn = "零";
                    break;
               case 1:
                    rtn = "一";
                    break;
               case 2:
                    rtn = "二";
                    break;
               case 3:
                    rtn = "三";
                    break;
               case 4:
                    rtn = "四";
                    break;
               case 5:
                    rtn = "五";
                    break;
               case 6:
                    rtn = "六";
                    break;
               case 7:
                    rtn = "七";
                    break;
               case 8:
                    rtn = "八";
                    break;
               case 9:
                    rtn = "九";
                    break;
               // Ten is a single character, and 11 to 19 reuse it as a prefix; for example, 15
               // becomes "十五".
               case 10:
                    rtn = "十";
                    break;
               case 11:
                    rtn = "十一";
                    break;
               case 12:
                    rtn = "十二";
                    break;
               case 13:
                    rtn = "十三";
                    break;
               case 14:
                    rtn = "十四";
                    break;
               case 15:
                    rtn = "十五";
                    break;
               case 16:
                    rtn = "十六";
                    break;
               case 17:
                    rtn = "十七";
                    break;
               case 18:
                    rtn = "十八";
                    break;
               case 19:
                    rtn = "十九";
                    break;
               case 20:
                    rtn = "二十";
                    break;
               // Negative numbers and anything above 20 land here; the tool sends only values of
               // 20 or less here, so through it only negatives reach this branch.
               default:
                    rtn = "";
          }
          return rtn;
     }

     @Override
     public void afterPropertiesSet() throws Exception {
          // Runs after Spring sets the bean's properties; Hashtable put replaces any converter
          // already stored under "simple".
          Number2WordTool.INSTANCE.add("simple", this);
     }
}
