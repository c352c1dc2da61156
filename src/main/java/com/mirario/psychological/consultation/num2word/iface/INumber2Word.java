/*
 * Contract for converters that turn an int into its word form.
 */
package com.mirario.psychological.consultation.num2word.iface;

public interface INumber2Word {

    String change(int number);
}
