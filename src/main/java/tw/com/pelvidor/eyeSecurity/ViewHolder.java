/*
 * Holds a list row's label and check box, stored as the row's tag.
 */
package tw.com.pelvidor.eyeSecurity;

import android.widget.CheckBox;
import android.widget.TextView;

public class ViewHolder {
	public TextView tv = null;   
    public CheckBox cb = null; 
}
