/*
 * Shows one training item either as a PDF or as a streamed video, chosen by the "type" extra that
 * the list screen sends. For "001" it hides the video and shows first.pdf if that file was
 * downloaded earlier. Otherwise the button downloads the file, updating its progress bar, and
 * loads it on success. For "002" it hides the PDF widgets and plays the video from a URL string
 * resource. Any exception during setup is shown in a prompt dialog instead of ending the activity.
 */
package com.taltadex.zzsk.baijialibrary.Activity.Feature.Traning;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.lanrivik.peisong.R;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.FileManger;
import com.taltadex.zzsk.baijialibrary.MyUtils.dialogutils.Promptdialog;
import com.taltadex.zzsk.baijialibrary.MyUtils.update.DownLoadUtils;
import com.taltadex.zzsk.baijialibrary.MyUtils.utils.FileExists;
import com.taltadex.zzsk.baijialibrary.View.ButtonProgressBar;
import com.taltadex.zzsk.baijialibrary.interfaces.OnDownLoad;

import java.io.File;

public class TrainingDetailsActivity extends BaseActivity {

    @BindView(R.id.pdfview)
    PDFView pdfview;
    @BindView(R.id.linearPDF)
    LinearLayout linearPDF;
    @BindView(R.id.vieoView)
    VideoView  videoView;
    @BindView(R.id.bpb_main)
    ButtonProgressBar  bpb_main;

    @Override
    public void initViews() {
        super.initViews();
        setContentView(com.taltadex.zzsk.baijialibrary.R.layout.activity_bj_training_details);
        ButterKnife.bind(this);
        // getStringExtra returns null if the list screen sent no title.
        setTitleTextView(getIntent().getStringExtra("title"));
    }

    @Override
    public void initDates() {
        super.initDates();
        try{
            // downLoadPDF saves under this same name, first.pdf, so a finished download is found
            // here on the next visit.
            String fileDoucument=FileManger.downLoadFile+"first.pdf";
            // A missing extra gives null, and switching on a null String throws
            // NullPointerException, which the catch turns into the dialog. Any other value matches
            // no case and leaves every view as laid out.
            switch (getIntent().getStringExtra("type")){
                case "001":
                    videoView.setVisibility(View.GONE);
                    // If the file is missing nothing is loaded, so linearPDF stays visible and the
                    // user can start the download.
                    if (FileExists.fileIsExists(fileDoucument)){
                        loadPdf(new File(fileDoucument));
                    }
                    break;
                case "002":
                    pdfview.setVisibility(View.GONE);
                    linearPDF.setVisibility(View.GONE);
                    initVideo();
                    break;
            }
        }catch (Exception e){
            new Promptdialog(TrainingDetailsActivity.this,"运行异常--\n"+e.toString(),"我知道了");
        }
    }
    /*initVideo方法是新创建的一个初始化视频播放的方法*/
    private void initVideo() {
        // 初始化uri
        String uri1=getString(R.string.training_video_url);
        Uri uri = Uri.parse(uri1);
        // 设置视频控制器
        videoView.setMediaController(new MediaController(this));
        // 设置视频路径
        videoView.setVideoURI(uri);
        // 开始播放视频
        videoView.requestFocus();
        // start() may run before the stream is prepared; VideoView begins playback once the stream
        // is ready.
        videoView.start();
    }

    @OnClick(R.id.bpb_main)
    public void bpb_main(){
        downLoadPDF();
    }
    @OnClick(R.id.teGgfx)
    public void teGgfx() {
    }

    /**
     * 加载pdf
     */
    private void loadPdf(File file) {
        // Shows the viewer and hides the download panel first, so this serves both the cached file
        // and a fresh download.
        pdfview.setVisibility(View.VISIBLE);
        linearPDF.setVisibility(View.GONE);
        pdfview.fromFile(file)
                .defaultPage(1)
                .swipeVertical(true)
                .showMinimap(true)
                .enableSwipe(true)
                .load();
    }
    /**
     * 下载pdf
     */
    private void downLoadPDF( ){
        bpb_main.startLoader();
        String urlDoucument =getString(R.string.training_pdf_url);
        String fileName="first.pdf";
        DownLoadUtils.downLoadPDF(urlDoucument, fileName, new OnDownLoad() {
            @Override
            public void inProgress(float progress,long toatal,int id) {
                // The cast drops the fraction, so a progress of 42.7 shows as 42.
                bpb_main.setProgress((int) progress);
            }
            @Override
            public void sucess(File file,int id) {
                bpb_main.startLoader();
                loadPdf( file);
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
