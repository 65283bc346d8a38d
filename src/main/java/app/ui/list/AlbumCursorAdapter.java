/*
 * Shows albums from a Cursor, building one AlbumItem per row with AlbumItem.fromCursor. getView
 * serves the main rows with its own layout and text1 view. newView and bindView, which
 * CursorAdapter's drop-down path calls, serve drop-down rows through a cached AlbumViewHolder.
 */
package app.ui.list;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import jp.sybetix.app.android.R;

import app.booking.data.AlbumItem;

public class AlbumCursorAdapter extends CursorAdapter {

    public final LayoutInflater inflater;

    public AlbumCursorAdapter(Context context, Cursor c) {
        // The false flag turns off automatic requery, so content changes alone do not refresh the
        // cursor.
        super(context, c, false);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag is set in newView; a view made anywhere else has no holder here.
        AlbumViewHolder holder = (AlbumViewHolder) view.getTag();
        AlbumItem album = AlbumItem.fromCursor(cursor);
        holder.titleText.setText(album.displayName);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Cursor cursor = getCursor();

        // The cursor must sit on the row before fromCursor reads it, so a position past its end
        // throws rather than showing another row's data.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        View v;
        if (convertView == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_selected, parent, false);
        } else {
            v = convertView;
        }

        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        AlbumItem album = AlbumItem.fromCursor(getCursor());
        tv.setText(album.displayName);
        return v;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.album_list_item, parent, false);
        view.setTag(new AlbumViewHolder(view));
        return view;
    }

    public static class AlbumViewHolder {

        public TextView titleText;

        public AlbumViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_album_name);
            TextView photoCountText = (TextView) view.findViewById(R.id.tv_photo_count);
        }
    }
}
