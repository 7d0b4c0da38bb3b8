/*
 * Backs a spinner with a fixed string array. Each item is its string and its id is its index. The
 * closed spinner and its open list both render through one method that fills a single text view.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnoro.photoedit.R;

public class DropdownAdapter extends BaseAdapter {
    public Context context;
    public String values[];

    public DropdownAdapter(Context context, String values[])
    {
        this.context=context;
        this.values=values;
    }

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object getItem(int i) {
        return values[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
         return inflateView(i,view,viewGroup);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateView(position,convertView,parent);
    }
    /**
     * Reuses the recycled view when one is given and inflates the layout, unattached, only
     * otherwise. Either way the text is reset to values[i], so a reused row never keeps an old
     * label.
     */
    public final View inflateView(int i, View view, ViewGroup viewGroup)
    {
        View spinnerItemView = view;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            spinnerItemView=inflater.inflate(R.layout.dropdownspinner, viewGroup, false);
        }
          ((TextView)spinnerItemView.findViewById(R.id.tvSpinnerItemText)).setText(values[i]);
          return  spinnerItemView;
    }
}
