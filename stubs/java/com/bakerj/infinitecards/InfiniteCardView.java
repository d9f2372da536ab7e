// Stand-in for the InfiniteCards library's card view: stacks an adapter's cards and animates any one to the front.
package com.bakerj.infinitecards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bakerj.infinitecards.transformer.DefaultTransformerToBack;
import com.bakerj.infinitecards.transformer.DefaultTransformerToFront;
import com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfiniteCardView extends FrameLayout {
    private final List<CardItem> stack = new ArrayList<>(); // stack.get(0) is the front card
    private BaseAdapter adapter;
    private boolean built;
    private int animType;
    private Interpolator interpolator = new LinearInterpolator();
    private AnimationTransformer toFront = new DefaultTransformerToFront();
    private AnimationTransformer toBack = new DefaultTransformerToBack();
    private ZIndexTransformer zIndex = new DefaultZIndexTransformerCommon();
    private ValueAnimator animator;
    private Integer[] drawOrder;

    public InfiniteCardView(Context context) {
        super(context);
    }

    public InfiniteCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The rest look of a card at a stack place (0 = front), also used between places.
    public static void scale(View card, float place) {
        card.setScaleX(1f - .06f * Math.min(place, 3f));
        card.setScaleY(card.getScaleX());
        card.setRotationX(0);
    }

    public static float offsetAt(View card, float place) {
        return -10f * card.getResources().getDisplayMetrics().density * Math.min(place, 3f);
    }

    // Type 1 swaps the front card with the chosen one; any other sends the front card to the back.
    public void setAnimType(int type) {
        animType = type;
    }

    public void setAnimInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setTransformerToFront(AnimationTransformer transformer) {
        toFront = transformer;
    }

    public void setTransformerToBack(AnimationTransformer transformer) {
        toBack = transformer;
    }

    public void setZIndexTransformerToBack(ZIndexTransformer transformer) {
        zIndex = transformer;
    }

    // The cards are made at the next layout, so adapter settings made after this call still apply.
    public void setAdapter(BaseAdapter adapter) {
        if (animator != null) {
            animator.end();
        }
        this.adapter = adapter;
        stack.clear();
        removeAllViews();
        built = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        build();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void build() {
        if (built || adapter == null) {
            return;
        }
        built = true;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, this);
            stack.add(new CardItem(view, i));
            addViewInLayout(view, 0, view.getLayoutParams() != null
                    ? view.getLayoutParams() : generateDefaultLayoutParams(), true);
            move(stack.get(i), i);
        }
    }

    // Puts every card at rest in its stack place, the front card last in child order.
    private void settle() {
        for (int p = stack.size() - 1; p >= 0; p--) {
            CardItem card = stack.get(p);
            move(card, p);
            bringChildToFront(card.view);
        }
    }

    private static void move(CardItem card, float place) {
        scale(card.view, place);
        card.view.setTranslationY(offsetAt(card.view, place));
        card.zIndex = 1f + .01f * place;
    }

    public void bringCardToFront(int index) {
        if (!built) {
            build();
            requestLayout();
        }
        if (animator != null) {
            animator.end();
        }
        int from = -1;
        for (int p = 0; p < stack.size(); p++) {
            from = stack.get(p).adapterIndex == index ? p : from;
        }
        if (from <= 0) {
            return; // no such card, or already in front
        }
        final int start = from;
        final CardItem front = stack.get(0);
        final CardItem card = stack.get(start);
        final List<CardItem> next = new ArrayList<>(stack);
        next.remove(card);
        next.remove(front);
        next.add(0, card);
        next.add(animType == 1 ? start : next.size(), front);
        final int to = next.indexOf(front);
        final int n = stack.size();
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The animation length is fixed at 400 ms in this stub, unlike the library's card view,
        // whose animation duration can be set.
        animator.setDuration(400);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            for (int p = 1; p < n; p++) {
                if (p != start) {
                    move(stack.get(p), p + (next.indexOf(stack.get(p)) - p) * value);
                }
            }
            card.zIndex = 1.005f;
            toFront.a(card.view, value, card.adapterIndex, start, 0, start);
            toFront.b(card.view, value, card.adapterIndex, start, 0, start);
            toBack.a(front.view, value, front.adapterIndex, 0, 0, to);
            toBack.b(front.view, value, front.adapterIndex, 0, 0, to);
            // This stub uses the one z-index transformer, set through setZIndexTransformerToBack,
            // for both the arriving and the leaving card, while the library keeps a separate
            // to-front z-index transformer for the arriving card.
            zIndex.a(card, value, card.adapterIndex, start, 0, start);
            zIndex.b(front, value, front.adapterIndex, 0, 0, to);
            // Children are drawn by z-index, largest first; child i is stack card n-1-i.
            Integer[] order = new Integer[n];
            for (int i = 0; i < n; i++) {
                order[i] = i;
            }
            Arrays.sort(order, (x, y) -> Float.compare(stack.get(n - 1 - y).zIndex, stack.get(n - 1 - x).zIndex));
            drawOrder = order;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animator = null;
                drawOrder = null;
                setChildrenDrawingOrderEnabled(false);
                stack.clear();
                stack.addAll(next);
                settle();
            }
        });
        setChildrenDrawingOrderEnabled(true);
        animator.start();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        Integer[] order = drawOrder;
        return order != null && order.length == childCount ? order[drawingPosition] : drawingPosition;
    }
}
