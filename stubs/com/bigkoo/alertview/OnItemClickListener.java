// Stand-in for the AlertView library's item listener: position counts the destructive items, then
// the others, from 0; the cancel button is -1.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
