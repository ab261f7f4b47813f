/*
 * Shows each Answer as its getText value. super.getView first fills the row with the item's
 * toString, and the cast means the item layout's root must be a TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists answers, each as its text in the given item layout (a TextView).
 */
public final class AnswerAdapter extends ArrayAdapter<Answer> {

    public AnswerAdapter(Context context, int resource, List<Answer> answers) {
        super(context, resource, answers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getText());
        return view;
    }
}
