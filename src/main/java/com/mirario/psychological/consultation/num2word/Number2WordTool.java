/*
 * Singleton registry mapping keys to INumber2Word converters and dispatching integer-to-word
 * conversion by size; converters must register through add before changeNumberToWord is called.
 */
package com.mirario.psychological.consultation.num2word;

import com.mirario.psychological.consultation.num2word.iface.INumber2Word;

import java.util.Hashtable;
import java.util.Map;

public enum Number2WordTool {
     INSTANCE;

     private Map<String, INumber2Word> number2WordCache = new Hashtable<>();

     public void add(String key, INumber2Word number2Word) {
          number2WordCache.put(key, number2Word);
     }


     // Numbers above 20 use the "common" converter, all others the "simple" one
     public String changeNumberToWord(int number) {
          // An unregistered key makes get return null, so this call throws NullPointerException.
          return number>20 ? number2WordCache.get("common").change(number) : number2WordCache.get("simple").change(number);
     }
}
