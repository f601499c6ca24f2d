/*
 * Shows three parallel string arrays as list rows, each with one entry from each array and a play
 * button. Pressing a row's button stores the row index and plays raw resource aa<n>, where n is
 * the index plus one, through the shared MediaPlayer in adsfile.Global1. This adapter registers
 * itself as that player's completion listener, so when the clip ends it plays a<n> once, and the
 * stop_ flag ends the chain there. Each resource path is also written to
 * SplashActivity.Global.file_name.
 */
package com.bravevio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

public class CustomList extends ArrayAdapter<String> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private final Activity context;
    /**
     * Parallel arrays: web0_ sets the row count through the superclass, and web1_ and web2_ are
     * read at the same position, so they must be at least as long as web0_.
     */
    private final String[] web0_;
    private final String[] web1_;
    private final String[] web2_;
    TextView txt0, txt1, txt2;
    String str222;
    /**
     * Index of the last row whose button was pressed; both path builders and onCompletion read it.
     */
    int position1_;
    ImageButton PlaySND;

    public CustomList(Activity context, String[] web0, String[] web1, String[] web2) {
        super(context, R.layout.customlistview, web0);
        this.context = context;
        this.web0_ = web0;
        this.web1_ = web1;
        this.web2_ = web2;
    }
    /**
     * Resets the shared player, loads the aa clip, prepares it synchronously and starts it;
     * nothing happens while the shared player is null.
     */
    public void Operand2Sounds1 (int position) {
        if (adsfile.Global1.mediaPlayer1 != null) {
            SplashActivity.Global.file_name = FilePath1(position);
            try {
                adsfile.Global1.mediaPlayer1.reset();
                adsfile.Global1.mediaPlayer1.setDataSource(adsfile.Global1.mContext,Uri.parse(SplashActivity.Global.file_name));
            } catch(Exception e1) {; }
            try{
                adsfile.Global1.mediaPlayer1.prepare();
            } catch(Exception e) {; }
            adsfile.Global1.mediaPlayer1.start();
        }
    }
    public void Operand2Sounds2 (int position) {
        if (adsfile.Global1.mediaPlayer1 != null) {
            SplashActivity.Global.file_name = FilePath2(position);
            try {
                adsfile.Global1.mediaPlayer1.reset();
                adsfile.Global1.mediaPlayer1.setDataSource(adsfile.Global1.mContext,Uri.parse(SplashActivity.Global.file_name));
            } catch(Exception e1) {; }
            try{
                adsfile.Global1.mediaPlayer1.prepare();
            } catch(Exception e) {; }
            adsfile.Global1.mediaPlayer1.start();
        }
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView1 = inflater.inflate(R.layout.customlistview, null, true);

        txt0 = rowView1.findViewById(R.id.text000);
        txt1 = rowView1.findViewById(R.id.text111);
        txt2 = rowView1.findViewById(R.id.text222);

        txt0.setText(web0_[position]); txt1.setText(web1_[position]); txt2.setText(web2_[position]);
        // Registered again each time a row is built, so the shared player's completion callback
        // comes to this adapter.
        if (adsfile.Global1.mediaPlayer1!=null) {adsfile.Global1.mediaPlayer1.setOnCompletionListener(this);}
        if (adsfile.Global1.mediaPlayer1!=null) {adsfile.Global1.mediaPlayer1.setOnPreparedListener(this);}

        PlaySND = rowView1.findViewById(R.id.imageButton65);
        PlaySND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing stop_ arms onCompletion to play the follow-up clip exactly once.
                adsfile.Global1.stop_ = false;
                position1_=position;
                Operand2Sounds1(position);
            }});
        return rowView1;
    }

    private String FilePath1(int position) {
        SplashActivity.Global.file_name = "android.resource://" + adsfile.Global1.PACKAGE_NAME + "/raw/aa" + String.valueOf(position1_ + 1);
        return SplashActivity.Global.file_name;
    }
    private String FilePath2(int position) {
        SplashActivity.Global.file_name = "android.resource://" + adsfile.Global1.PACKAGE_NAME + "/raw/a" + String.valueOf(position1_ + 1);
        return SplashActivity.Global.file_name;
    }
    @Override
    public void onCompletion(MediaPlayer arg0) {
        // stop_ is set before the second clip starts, so when that clip finishes this branch is
        // skipped and playback ends after two clips.
        if (!adsfile.Global1.stop_) {
            adsfile.Global1.stop_ = true;
            Operand2Sounds2(position1_);
        }
    }
    @Override
    public void onPrepared(MediaPlayer player) {

    }

}
