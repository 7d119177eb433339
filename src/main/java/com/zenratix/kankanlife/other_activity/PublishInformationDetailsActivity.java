/*
 * Shows one published item passed in through the launch intent. It decodes and fills in the name,
 * date, joined address, two category labels and paragraph-indented content. When the item has
 * images, it sets up an image pager with a current/total counter that opens a gallery on tap. It
 * also builds a contact popup whose chosen number opens the phone dialer. ButterKnife binding must
 * happen before init, because init writes to the bound views straight away.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.PublishDetailsViewpagerAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.CustomPopupWindow_LookContactWays;
import com.zenratix.kankanlife.entity.PublishInformation;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class PublishInformationDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.publish_information_name)
    TextView publishInformationName;
    @BindView(R.id.publish_information_time)
    TextView publishInformationTime;
    @BindView(R.id.publish_information_address)
    TextView publishInformationAddress;
    @BindView(R.id.publish_information_super_class)
    TextView publishInformationSuperClass;
    @BindView(R.id.publish_information_sub_class)
    TextView publishInformationSubClass;
    @BindView(R.id.publish_information_content)
    TextView publishInformationContent;
    @BindView(R.id.publish_information_details_layout)
    RelativeLayout publishInformationDetailsLayout;
    @BindView(R.id.publish_information_imgs_viewpager)
    ViewPager publishInformationImgsViewpager;
    @BindView(R.id.imgs_layout)
    RelativeLayout imgsLayout;
    @BindView(R.id.publish_information_imgs_count)
    TextView publishInformationImgsCount;

    /**
     * Assigned only when the item has at least one image; the page counter and the gallery intent
     * read it.
     */
    private String[] imgs;

    private PublishDetailsViewpagerAdapter publishDetailsViewpagerAdapter;

    private PublishInformation publishInformation;

    private CustomPopupWindow_LookContactWays customPopupWindow_lookContactWays;

    /**
     * Last number chosen in the contact popup, written just before the dialer is opened.
     */
    private String phone_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before init runs, since init fills the bound
        // views immediately.
        setContentView(R.layout.activity_publish_information_details);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        titlebarName.setText(MyApplication.res.getString(R.string.publish_information_details));
        // Requires the launch intent to carry a PublishInformation under this key; every line
        // below reads from it.
        publishInformation = (PublishInformation) getIntent().getSerializableExtra("publish_information");
        publishInformationName.setText(DES.decrypt(publishInformation.getPublishName()));
        // Shows only the text before the first space of the time string; a string with no space is
        // shown whole.
        publishInformationTime.setText(publishInformation.getTimeString().split(" ")[0]);
        // Province, city and country are concatenated with no separator between them.
        publishInformationAddress.setText(publishInformation.getPublish_province() +
                publishInformation.getPublish_city() + publishInformation.getPublish_country());
        publishInformationSuperClass.setText(publishInformation.getPublish_parentName());
        publishInformationSubClass.setText(publishInformation.getPublish_catalogName());
        String content = DES.decrypt(publishInformation.getPublish_content());
        // Splitting on newlines and re-appending each line with two leading full-width spaces
        // indents every paragraph. For content "a\nb" the buffer becomes two indented lines, each
        // followed by a newline.
        String[] contentArrsyOri = content.split("\n");
        StringBuffer sb = new StringBuffer();
        for (String str : contentArrsyOri) {
            sb.append("　　" + str + "\n");
        }
        String contentStr = sb.toString();
        // Drops the trailing newline the loop appends after the last line, so the text view gets
        // no empty final line.
        contentStr = contentStr.substring(0, contentStr.length() - 1);
        publishInformationContent.setText(contentStr);
        // The popup receives the whole item and calls back with a number. ACTION_DIAL opens the
        // dialer prefilled with "tel:" plus that number rather than placing the call.
        customPopupWindow_lookContactWays = new CustomPopupWindow_LookContactWays(PublishInformationDetailsActivity.this, publishInformation,
                new CustomPopupWindow_LookContactWays.CallPhoneListener() {
                    @Override
                    public void call(String call_phone) {
                        phone_number = call_phone;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                        startActivity(intent);
                    }
                });
        // The pager adapter and counter are set up only when the image array is non-null and
        // non-empty; otherwise imgsLayout keeps the visibility set in the layout.
        if (publishInformation.getPublish_images() != null &&
                publishInformation.getPublish_images().length != 0) {
            imgs = publishInformation.getPublish_images();

            imgsLayout.setVisibility(View.VISIBLE);
            publishDetailsViewpagerAdapter = new PublishDetailsViewpagerAdapter(PublishInformationDetailsActivity.this
                    , imgs, new PublishDetailsViewpagerAdapter.onResultListener() {
                @Override
                public void result() {
                    Intent intent = new Intent(PublishInformationDetailsActivity.this, GalleryActivity.class);
                    intent.putExtra("imgs", imgs);
                    intent.putExtra("publishInformationImgsCount", publishInformationImgsCount.getText().toString());
                    startActivity(intent);
                }
            });
            publishInformationImgsViewpager.setAdapter(publishDetailsViewpagerAdapter);
            // The counter starts on the first page; with three images it reads 1/3.
            publishInformationImgsCount.setText("1" + "/" + imgs.length);
        }

        publishInformationImgsViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the zero-based page index to the one-based counter; with three images,
                // selecting index 2 shows 3/3.
                publishInformationImgsCount.setText((i + 1) + "/" + imgs.length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置图片的布局参数
     */
    private void setImgLayoutParams(ImageView iv_simpleDraweeView) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the screen width minus 100 and height is that width times 4/3 using integer
        // division. On a 1080-wide screen that gives 980 by 1306. CENTER_CROP then fills that box,
        // cropping any overflow.
        params.width = ScreenUtil.getScreenWidth(PublishInformationDetailsActivity.this) - 100;
        params.height = (ScreenUtil.getScreenWidth(PublishInformationDetailsActivity.this) - 100) * 4 / 3;
        iv_simpleDraweeView.setLayoutParams(params);
        iv_simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @OnClick({R.id.about_return, R.id.look_contact_ways})
    public void onClick(View view) {
        // about_return closes the screen. look_contact_ways shows the popup created in init,
        // centered over the details layout with no offset.
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.look_contact_ways:
                customPopupWindow_lookContactWays.showAtLocation(publishInformationDetailsLayout, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
