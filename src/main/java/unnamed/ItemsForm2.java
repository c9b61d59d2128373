/*
 * Builds a screen that lists one AmountItem per row of a string table and then a trailing
 * BalanceItem, while summing two numeric columns of that table into static totals. The totals are
 * reset and recomputed in each constructor call, so the package-level getters always reflect the
 * most recently constructed form. Back returns through Navigator.
 */
package unnamed;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import zaldania.apps.light.Light;

public final class ItemsForm2 
extends Form implements CommandListener,ItemStateListener{

	private static double firstTotal = 0,secondTotal = 0;
	
    public ItemsForm2(String[][]items) {

    	super(BilingualStrings.cashHistoryArray[Light.langId]);
    	// The totals are static and shared by every instance, so they are zeroed here; without
    	// this, building the form twice would add the same rows again.
    	firstTotal = 0;secondTotal = 0;
        
       // Each row must have at least five columns; a shorter row throws
       // ArrayIndexOutOfBoundsException before anything is appended for it.
       for(int i=0;i<items.length;i++){
	    	  AmountItem amount = new AmountItem(items[i][0],items[i][1],
	    			  items[i][2],items[i][3],items[i][4]);
	    	  amount.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER | 
	          Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND);
	          append(amount);
	          // A non-numeric value in column 2 or 3 throws NumberFormatException and aborts
	          // construction; for example, column 2 values "10.5" and "4" give a first total of
	          // 14.5.
	          firstTotal += Double.parseDouble(items[i][2]);
	          secondTotal += Double.parseDouble(items[i][3]);
        }
        
       // Appended after every AmountItem so it always sits at the bottom, and it receives this
       // form as a reference.
       BalanceItem bal = new BalanceItem(this,"");
       bal.setLayout(Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER | 
       Item.LAYOUT_EXPAND | Item.LAYOUT_VEXPAND);
       append(bal);
       
       setItemStateListener(this);
       setCommandListener(this);
       addCommand(Commands.backCommand);
    }

    public final void itemStateChanged(
    		javax.microedition.lcdui.Item item) {

    }
    
    public final void commandAction(
    		javax.microedition.lcdui.Command c,
    		Displayable d) {
        if (c == Commands.backCommand) {
            Navigator.goBack();
        }
    }

	static double getSecondTotal(){
		return secondTotal;
	}
    
	static double getFirstTotal(){
		return firstTotal;
	}
    
}
