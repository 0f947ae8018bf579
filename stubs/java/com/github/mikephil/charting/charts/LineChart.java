/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
 * Only the members the app calls are present.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A view that keeps its LineData and draws each data set as a line (optionally filled), with axis
 * labels, grid lines and the description. It has no touch handling, so zooming, scaling and
 * markers are not offered and their setters only accept the value. Both y axes use the left
 * axis's range (every data set is on the left axis).
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private LineData data;
    private float phaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.BLACK);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Grows the lines up from zero over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setDrawMarkers(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Without zooming all data is always in view, so the y range never needs rescaling. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(dp(10f));
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float xMin = axisMin(xAxis, data.getXMin());
        float xMax = axisMax(xAxis, data.getXMax(), xMin);
        float yMin = axisMin(axisLeft, data.getYMin());
        float yMax = axisMax(axisLeft, data.getYMax(), yMin);

        XAxis.XAxisPosition pos = xAxis.getPosition();
        // TOP_INSIDE and BOTTOM_INSIDE set neither flag, so with those positions this stub draws
        // no x labels and keeps no room for them, unlike MPAndroidChart, which draws the labels
        // just inside the plot area.
        boolean xTop = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        float labelSpace = dp(xAxis.getTextSize()) + dp(6f);
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(30f) : dp(8f));
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(30f) : dp(8f));
        float top = getPaddingTop() + (xAxis.isEnabled() && xTop ? labelSpace : dp(8f));
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() && xBottom ? labelSpace : dp(8f))
                - (description.isEnabled() ? dp(description.getTextSize()) + dp(4f) : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        // x axis labels and vertical grid lines
        if (xAxis.isEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : labelValues(xAxis, xMin, xMax)) {
                float px = left + (v - xMin) * sx;
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, top, px, bottom, gridPaint);
                }
                if (xBottom) {
                    canvas.drawText(format(v), px, bottom + labelSpace - dp(3f), textPaint);
                }
                if (xTop) {
                    canvas.drawText(format(v), px, top - dp(3f), textPaint);
                }
            }
        }
        // y axis labels and horizontal grid lines
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean onLeft = axis == axisLeft;
            textPaint.setTextSize(dp(axis.getTextSize()));
            textPaint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : labelValues(axis, yMin, yMax)) {
                float py = bottom - (v - yMin) * sy;
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left, py, right, py, gridPaint);
                }
                canvas.drawText(format(v), onLeft ? left - dp(4f) : right + dp(4f), py, textPaint);
            }
        }

        // the data sets
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Only lines and fills are drawn here; this stub draws no legend, whereas MPAndroidChart
        // shows a legend of the data set labels by default.
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            float[] px = new float[n];
            float[] py = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                px[i] = left + (e.getX() - xMin) * sx;
                py[i] = bottom - (e.getY() * phaseY - yMin) * sy;
            }
            Path path = linePath(set, px, py);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px[n - 1], bottom);
                fill.lineTo(px[0], bottom);
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getFillColor());
                linePaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, linePaint);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();

        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
        }
    }

    private static Path linePath(ILineDataSet set, float[] px, float[] py) {
        Path path = new Path();
        path.moveTo(px[0], py[0]);
        LineDataSet.Mode mode = set.getMode();
        for (int i = 1; i < px.length; i++) {
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(px[i], py[i - 1]);
                path.lineTo(px[i], py[i]);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                float k = set.getCubicIntensity();
                int prev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, px.length - 1);
                path.cubicTo(px[i - 1] + (px[i] - px[prev]) * k, py[i - 1] + (py[i] - py[prev]) * k,
                        px[i] - (px[next] - px[i - 1]) * k, py[i] - (py[next] - py[i - 1]) * k,
                        px[i], py[i]);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px[i - 1] + (px[i] - px[i - 1]) / 2f;
                path.cubicTo(mid, py[i - 1], mid, py[i], px[i], py[i]);
            } else {
                path.lineTo(px[i], py[i]);
            }
        }
        return path;
    }

    private static float axisMin(AxisBase axis, float dataMin) {
        return axis.getAxisMinimum() != null ? axis.getAxisMinimum() : dataMin;
    }

    /** The axis maximum, at least one above the minimum so the range is never empty. */
    private static float axisMax(AxisBase axis, float dataMax, float min) {
        float max = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : dataMax;
        return max > min ? max : min + 1f;
    }

    /** Up to labelCount evenly spaced values from min to max, no closer than the granularity. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        // Labels are spaced evenly over the exact range, so they can fall on uneven values.
        // MPAndroidChart instead rounds the interval to a round number unless the label count is
        // forced.
        int count = axis.getLabelCount();
        float step = (max - min) / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) Math.floor((max - min) / step) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        return values;
    }

    private static String format(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
    }
}
