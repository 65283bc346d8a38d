/*
 * Orders SaleRecord objects by their currency field parsed as an integer, largest first;
 * non-numeric text throws NumberFormatException.
 */
package app.booking.data;

import java.util.Comparator;

public class ParsedIdDescComparator implements Comparator {
   @Override
   public int compare (Object o1, Object o2){
       SaleRecord s1 = (SaleRecord) o1;
       return Integer.parseInt(((SaleRecord) o2).currency) - Integer.parseInt (s1.currency);
   }
}
