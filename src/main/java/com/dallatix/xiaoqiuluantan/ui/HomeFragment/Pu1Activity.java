/*
 * Screen that lists videos in a two-column grid for one fixed category id and reads nothing from
 * its intent. onCreate builds the MainViewModel and hands the adapter both the activity and the
 * weak reference to it. It then starts a fetch whose Retrofit callback either pushes the result
 * into the adapter through updateList or reveals the empty-state view. The adapter's release
 * method is called both in onPause and in onDestroy.
 */
package com.dallatix.xiaoqiuluantan.ui.HomeFragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.piano.xiuzcommonlibrary.bean.VideoClassData;
import com.dallatix.xiaoqiuluantan.databinding.ActivityPu1Binding;
import com.dallatix.xiaoqiuluantan.ui.video.MainViewModel;
import com.dallatix.xiaoqiuluantan.ui.video.VideoListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Pu1Activity extends AppCompatActivity{
    private ActivityPu1Binding mBinding;
    private WeakReference<MainViewModel> mModelWeakReference;
    private String TAG = Pu1Activity.class.getSimpleName();
    /**
     * The fixed category id used for the only request this screen makes.
     */
    private static final String TYPE_1_PID = "iqy_a_19rrhaxgql";
    private int type = 69;
    private VideoListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPu1Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MainViewModel mainViewModel= new ViewModelProvider(this).get(MainViewModel.class);
        mModelWeakReference= new WeakReference<MainViewModel>(mainViewModel);
        mBinding.rclVideoList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the same weak reference, so it reaches the ViewModel without
        // holding it strongly.
        mAdapter = new VideoListAdapter(this,mModelWeakReference);
        mBinding.rclVideoList.setAdapter(mAdapter);
        mBinding.back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Pu1Activity.this.onBackPressed();
            }
        });

        //刷新
        mAdapter.setEnableLoadThumb(type == 52);
        // type is 69, so the setEnableLoadThumb(type == 52) call just above passes false. The
        // listType of 69 matches type, which lets empty or failed loads show tvEmpty.
        loadRecycleview(mModelWeakReference.get().getVideoClassDataType1(), TYPE_1_PID, mAdapter, 69);
    }

    @Override
    public void onDestroy() {
        // Releases the adapter before the superclass teardown. onPause has already called release,
        // so release runs at least twice over the screen's life.
        mAdapter.release();
        super.onDestroy();

    }


    private void loadRecycleview(MutableLiveData<List<VideoClassData.DataBean.SearchListsBean>> videoClassDataType1,String pid,VideoListAdapter adapter,int listType) {
        loadVideo(pid,adapter,type ==listType);
    }
    private void loadVideo(String pid,VideoListAdapter adapter,boolean showEmpty) {
        mModelWeakReference.get().loadVideoDetails(pid, new Callback<VideoClassData>() {
            @Override
            public void onResponse(Call<VideoClassData> call, Response<VideoClassData> response) {
                if (response.isSuccessful()) {
                    VideoClassData body = response.body();
                    // A missing body or a total of zero or less is treated as no data. Nothing
                    // reaches the adapter in that case.
                    if (body == null || body.getData().getTotal() <= 0) {
                        if (showEmpty) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<VideoClassData.DataBean.SearchListsBean> data = body.getData().getSearch_lists();
                        // updateList hands the fetched items to VideoListAdapter. The sibling
                        // screens call setList on their own adapters instead.
                        adapter.updateList(data);
                    }
                } else {
                    if (showEmpty) {
                        mBinding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoClassData> call, Throwable t) {
                if (showEmpty) {
                    mBinding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release also runs on every pause, so the adapter is released whenever the screen leaves
        // the foreground, not only at destruction.
        mAdapter.release();
    }
}
