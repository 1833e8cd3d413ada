/*
 * Constant picker texts, implicitly public static final as interface fields. The English and
 * Turkish units share each index, such as kg at 1.
 */
package com.melvaza.shoppingcart.utils;

/**
 * Texts of the add dialog's pickers. The first quantity is blank, for an item stored without
 * quantity and unit; the unit arrays of both languages are equally long.
 */
public interface Values {

	String[] pickerItemArray1 = { " ", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

	String[] pickerItemArray2_en = { "pcs", "kg", "g", "lt", "pack" };

	String[] pickerItemArray2_tr = { "adet", "kg", "g", "lt", "paket" };
}
