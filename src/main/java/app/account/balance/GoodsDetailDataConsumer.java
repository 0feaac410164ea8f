/*
 * Fills the goods detail screen from one GoodsDetailData reply. It loads the preview picture,
 * writes the coin, title and freight texts, builds a vertical gallery list when gallery data
 * exists, and wires the exchange button. Every step reads the activity's binding field again and
 * throws if it is still unset, so the activity must have set up its views before this consumer
 * receives data.
 */
package app.account.balance;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.pelnovel.listener.AppConfig;
import app.common.ScaledImageTarget;
import app.ui.binding.ListWithToolbarBinding;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belvitec.qjp.pelnovel.common.bean.GoodsDetailData;
import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity;

public final class GoodsDetailDataConsumer implements io.reactivex.rxjava3.functions.Consumer<GoodsDetailData> {
    public final GoodsDetailActivity activity;

    public GoodsDetailDataConsumer(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void accept(GoodsDetailData data) {
        // The bitmap request shows the default image until the preview URL loads, and it is handed
        // to a ScaledImageTarget on the icon image below.
        RequestBuilder<Bitmap> request = Glide.with(this.activity).asBitmap().load(data.getPreviewUrl()).placeholder(R.drawable.image_default);
        ListWithToolbarBinding binding = this.activity.binding;
        // If the binding is unset, the Kotlin intrinsic throws an
        // UninitializedPropertyAccessException that names it, so the following throw is never
        // reached; each later null check works the same way.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into(new ScaledImageTarget(binding.iconImage));
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The coin value is written here and again to titleText below; concatenating with an empty
        // string converts it to text.
        binding.moreText.setText("" + data.getCoin());
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tipText.setText("" + data.getTitle());
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.titleText.setText("" + data.getCoin());
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The hint shows a fixed label followed by the freight description taken from AppConfig,
        // not from the reply.
        binding.hintText.setText("运费：" + AppConfig.freightDesc);
        // Without gallery details the list keeps whatever adapter and manager it had. With them, a
        // new adapter and layout manager replace the ones stored on the activity on every call.
        if (data.getGalleryDetail() != null) {
            this.activity.adapter = new PreviewImageAdapter(R.layout.item_exchange_goods);
            this.activity.manager = new LinearLayoutManager(this.activity);
            LinearLayoutManager linearLayoutManager = this.activity.manager;
            if (linearLayoutManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            // Orientation 1 is LinearLayoutManager.VERTICAL, so gallery images stack top to
            // bottom.
            linearLayoutManager.setOrientation(1);
            binding = this.activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.setLayoutManager(this.activity.manager);
            binding = this.activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.setAdapter(this.activity.adapter);
            PreviewImageAdapter previewImageAdapter = this.activity.adapter;
            if (previewImageAdapter != null) {
                previewImageAdapter.setList(data.getGalleryDetail());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The exchange action captures this reply's data, so each new reply replaces the search
        // layout's listener with one for the latest goods.
        AppUtils.setClickListener(binding.searchLayout, new ExchangeClickAction(this.activity, data));
    }
}
