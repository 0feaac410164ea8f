/*
 * Refreshes the detail screen's danmu strip with recent open records. accept first empties the
 * waiting danmu queue under its lock, then queues one entry per record. Each entry carries the
 * record's nickname with a fixed suffix and its goods image URL. Those entries are later turned
 * into views by PelnoVelRecordViewFactory.
 */
package app.pelnovel.listener2;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.ui.binding.PelnoVelDetailBinding;
import danmu.core.DanmuController;
import danmu.core.DanmuModel;
import danmu.core.DanmuQueue;
import danmu.core.DefaultDanmuController;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class PelnoVelRecordConsumer implements Consumer {
    public final PelnoVelDetailActivity activity;

    public PelnoVelRecordConsumer(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    /**
     * The incoming object is cast to a list of ComplexItemEntity; a different type fails at the
     * cast or during iteration.
     */
    @Override
    public final void accept(Object obj) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        List<ComplexItemEntity> records = (List) obj;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        PelnoVelDetailBinding pelnoVelDetailBinding = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DanmuController danmuController = pelnoVelDetailBinding.danmuView.controller;
        // With no controller the clear step is skipped and the records are still added.
        if (danmuController != null) {
            // Drop the danmu still waiting in the queue before adding the new records
            DanmuQueue danmuQueue = ((DefaultDanmuController) danmuController).queue;
            ReentrantLock lock = danmuQueue.lock;
            try {
                // lockInterruptibly throws if the thread is interrupted while waiting. The
                // exception is caught, so the queue is left uncleared, and finally unlocks only
                // when the lock was acquired.
                lock.lockInterruptibly();
                danmuQueue.items.clear();
                // Signalling changeCondition wakes a consumer waiting on the queue so it sees the
                // emptied list.
                danmuQueue.changeCondition.signal();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(records, "it");
        for (ComplexItemEntity complexItemEntity : records) {
            // Each record becomes a new entity whose text is the nickname with a fixed suffix,
            // whose second field is empty and whose third is the goods URL.
            ComplexItemEntity drawnEntity = new ComplexItemEntity(Intrinsics.stringPlus(complexItemEntity.getNickname(), "抽中了"), "", complexItemEntity.getGoodsUrl());
            new DanmuModel(1, drawnEntity);
            PelnoVelDetailBinding pelnoVelDetailBinding2 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Records are added in list order after the clear, so they follow no older queued
            // danmu.
            pelnoVelDetailBinding2.danmuView.addDanmu(drawnEntity);
        }
    }
}
