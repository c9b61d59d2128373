/*
 * Presents payment products as a selectable list and opens a payment form for the chosen one. The
 * constructor sorts the incoming table ascending by the integer in column 7. It then shows column
 * 2 of each row as that row's label. A list index therefore maps straight to a row of the sorted
 * table. Selecting a row passes nine of its columns to PaymentForm4, and Back returns through
 * Navigator.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import zaldania.apps.light.Light;

public final class ProductList
extends List
implements CommandListener
{
    private String[][] rows     = null;
    
    public ProductList(String[][] data)
    {
        super(BilingualStrings.makePaymentsLabels[Light.langId], List.IMPLICIT);
        // The same array is sorted in place and kept, so list positions match row indices; every
        // row needs at least 12 columns and a numeric column 7.
        rows = sortRows(data);
        for(int i=0;i<rows.length;i++)
        {
            append(rows[i][2], null);
        }
        setCommandListener(this);
        addCommand(Commands.backCommand);
        addCommand(Commands.selectCommand);
    }

    // bubble sort by the numeric value in column 7
    private static String[][] sortRows(String[][] table)
    {
        // Swaps copy all 12 columns through temp. For example, column-7 values "5" then "2" are
        // swapped so the "2" row comes first; equal values are never swapped, so their order
        // stays. An empty table skips all loops.
        String[] temp  =  new String[12];
        for (int i = 0; i < table.length; i++)
        {
            for (int j = 0; j < table.length-1; j++)
            {
                if(Integer.parseInt(table[j][7]) > Integer.parseInt(table[j+1][7]))
                {
                    for(int k=0;k<temp.length;k++)
                    {
                        temp[k]         = table[j][k];
                        table[j][k]     = table[j+1][k];
                        table[j+1][k]   = temp[k];
                    }
                }
            }
        }
        return table;
    }

    /**
     * Any command other than Back, including the list's own implicit select, takes the second
     * branch when an item is selected.
     */
    public final void commandAction(Command command, Displayable displayable)
    {
        if (command == Commands.backCommand)
        {
            Navigator.goBack();
        }
        else if (getSelectedIndex() >= 0)
        {
            int selected = getSelectedIndex();
            System.out.println(rows[selected][2]);
            System.out.println(rows[selected][1]);
            System.out.println(rows[selected][3]);
            System.out.println(rows[selected][5]);
            System.out.println(rows[selected][6]);
            System.out.println(rows[selected][8]);
            System.out.println(rows[selected][9]);
            System.out.println(rows[selected][10]);
            System.out.println(rows[selected][11]);
            // Columns 0, 4 and 7 are not passed; the argument order 2, 1, 3, 5, 6, 8, 9, 10, 11
            // must match PaymentForm4's parameters.
            Navigator.showScreen(new PaymentForm4(rows[selected][2],rows[selected][1],rows[selected][3],
                                                  rows[selected][5],rows[selected][6], rows[selected][8],
                                                  rows[selected][9],rows[selected][10],rows[selected][11]));
        }
    }
}
