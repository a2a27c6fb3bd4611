/*
 * Turns a record image and a needle image together as a finger drags around the view's centre, and
 * reports the turn to a PlayerControl. A touch runs onDragStart, then onDragMove for each move,
 * then onDragEnd. All three share prevX, prevY, prevAngle and rotation, so onDragStart must seed
 * them first. Each step compares two points' angles from the horizontal within the four quadrants
 * around the centre, with separate formulas for crossing an axis. In the default mode rotation
 * stays near ±120 degrees and a release past ±60 stops or pauses; swing mode toggles playing every
 * 24 degrees.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.ixsavel.radio.R;

public class TurntableView extends View
{
    /**
     * Receives the stop, pause and setPlaying calls from the drag handlers; it stays null until
     * setTouchRotateListener is called.
     */
    private PlayerControl rotateListener = null;
    private Context c;
    private RectF recordPosition, needlePosition;
    /**
     * Reset on every press to a 6-pixel square centred on the press point.
     */
    private Rect enlargeTouch = new Rect();
    private Bitmap record, frame, needle;
    private TurntableSize frameSize, recordSize, needleSize;
    /**
     * All values are in degrees. prevAngle is the last point's angle from the horizontal (0 to
     * 90), deltaRotation is the signed step between two points, and rotation is the total applied
     * to the canvas, positive meaning clockwise.
     */
    private double prevAngle = 0, deltaAngle = 0, deltaRotation = 0, rotation = 0;
    private float touchX = 0, touchY = 0, prevX = 0, prevY = 0;
    /**
     * The quadrant arithmetic uses 90 and twice 90; the swing limits bound rotation outside swing
     * mode.
     */
    private double quarterCircleAngle = 90, maxSwingAngle = 120, minSwingAngle = -120;
    /**
     * Outside swing mode, releasing past +60 degrees stops and releasing past -60 pauses.
     */
    private double topOffset = 60, bottomOffset = -60;
    private boolean isSwingMode = false;
    private double increment = 24; // 15 increments rotate 360 degrees so need 24 degree increments
    /**
     * Index of the last 24-degree band reached in swing mode; it is 0 at rest.
     */
    private int playState = 0;
    /**
     * These stay 0 until the first onDraw fills them with half the measured size, so a touch
     * before the first draw measures angles around the top-left corner.
     */
    private int centerX = 0, centerY = 0;
    private int downX, downY;
    private NewModeActivity activity;

    public TurntableView(Context c)
    {
        super(c);
        initBitmaps(c);
    }

    public TurntableView(Context c, AttributeSet attrs)
    {
        super(c, attrs);
        initBitmaps(c);
    }

    public TurntableView(Context c, AttributeSet attrs, int def_style)
    {

        super(c, attrs, def_style);
        initBitmaps(c);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = (int) x;
                downY = (int) y;
                enlargeTouch.set((downX - 3), (downY - 3), (downX + 3), (downY + 3));
                onDragStart(x, y, centerX, centerY);
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(x, y, centerX, centerY);
                break;
            case MotionEvent.ACTION_MOVE:
                onDragMove(x, y, centerX, centerY);
                break;
            // Cancel and secondary-pointer actions, whose unmasked values match none of the cases
            // above, go to the default handler and leave the drag state untouched.
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Loads the three drawables and records their pixel sizes. The record is scaled by a factor
     * read from the RECORD_WIDTH string resource, while the frame and needle keep their natural
     * size. A non-numeric RECORD_WIDTH makes Float.valueOf throw NumberFormatException.
     */
    public void initBitmaps(Context c)
    {
        this.c = c;
        // Calling copy with true yields a new mutable ARGB_8888 bitmap.
        this.frame = BitmapFactory.decodeResource(this.c.getResources(), R.drawable.turntable).copy(Bitmap.Config.ARGB_8888, true);
        this.record = BitmapFactory.decodeResource(this.c.getResources(), R.drawable.record).copy(Bitmap.Config.ARGB_8888, true);
        this.needle = BitmapFactory.decodeResource(this.c.getResources(), R.drawable.needle).copy(Bitmap.Config.ARGB_8888, true);

        this.frameSize = new TurntableSize(this);
        this.frameSize.width = this.frame.getWidth();
        this.frameSize.height = this.frame.getHeight();
        // Scale factor for the record drawable
        Float recordScale = Float.valueOf(this.c.getResources().getString(R.string.RECORD_WIDTH));
        this.recordSize = new TurntableSize(this);
        // With a 400-pixel-wide record and a scale of 0.5, the record is drawn 200 pixels wide;
        // the cast drops any fraction.
        this.recordSize.width = (int) (this.record.getWidth() * recordScale);
        this.recordSize.height = (int) (this.record.getHeight() * recordScale);

        this.needleSize = new TurntableSize(this);
        this.needleSize.width = this.needle.getWidth();
        this.needleSize.height = this.needle.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.save();
        // The centre is taken lazily because the measured size is only known after layout; a zero
        // result on an unmeasured view is retried on each draw.
        if (centerX == 0)
        {
            centerX = this.getMeasuredWidth() / 2;
        }
        if (centerY == 0)
        {
            centerY = this.getMeasuredHeight() / 2;
        }
        // The record and needle are both drawn under this one rotation, so they turn as a unit
        // about the canvas centre.
        canvas.rotate((float) rotation, canvas.getWidth() / 2, canvas.getHeight() / 2); //Rotate what follows
        // Positions are computed on the first draw only and centre each bitmap in the canvas, with
        // int division rounding odd margins down. A later size change keeps the old rectangles.
        if (this.recordPosition == null)
        {
            this.recordPosition = new RectF((canvas.getWidth() - this.recordSize.width) / 2,
                    (canvas.getHeight() - this.recordSize.height) / 2,
                    (canvas.getWidth() + this.recordSize.width) / 2,
                    (canvas.getHeight() + this.recordSize.height) / 2);
        }
        // A null source rectangle draws the whole bitmap stretched into recordPosition.
        canvas.drawBitmap(this.record, null, this.recordPosition, null);

        if (this.needlePosition == null)
        {
            this.needlePosition = new RectF((canvas.getWidth() - this.needleSize.width) / 2,
                    (canvas.getHeight() - this.needleSize.height) / 2,
                    (canvas.getWidth() + this.needleSize.width) / 2,
                    (canvas.getHeight() + this.needleSize.height) / 2);
        }
        canvas.drawBitmap(this.needle, null, this.needlePosition, null);
        // Restoring undoes the rotation, so it never builds up across draws.
        canvas.restore();
    }

    /**
     * Applies the final step of a drag, from the last move point to the release point, then checks
     * the thresholds or bands, and finally resets all angle and touch state to rest. Nothing
     * happens, not even the reset, while activity.isListCollapsed() is false. activity must be set
     * by then, or this throws NullPointerException.
     */
    public void onDragEnd(float x, float y, int centerX, int centerY)
    {
        if (activity.isListCollapsed())
        {
            // A User has lifted there finger
            this.touchX = x;
            this.touchY = y;

            float offsetX = centerX - touchX;
            float offsetY = centerY - touchY;
            float prevOffsetX = centerX - prevX;
            float prevOffsetY = centerY - prevY;
            // This is the release point's angle from the horizontal through the centre, 0 to 90
            // degrees in any quadrant. A point straight above or below the centre divides by zero,
            // which in float arithmetic gives infinity and an angle of 90.
            deltaAngle = Math.toDegrees(Math.atan(Math.abs((touchY - centerY) / (touchX - centerX))));

            // 1st
            if (offsetX < 0 && offsetY > 0)
            {
                // offsetX is the centre minus the touch point, and screen y grows downward, so the
                // 1st quadrant is upper right, the 2nd upper left, the 3rd lower left and the 4th
                // lower right. Coming from the opposite quadrant sets no new deltaRotation, so the
                // earlier value is kept; a point exactly on an axis matches no quadrant.
                if (prevOffsetX > 0 || prevOffsetY < 0)
                { // Reverse direction
                    if (prevOffsetX > 0 && prevOffsetY > 0)
                    { // came from 2nd
                        // Crossing the top from the upper left: with prevAngle 80 and deltaAngle
                        // 85, 180 - 80 - 85 = 15 degrees clockwise, which is the 10 degrees left
                        // to the vertical plus the 5 past it.
                        deltaRotation = (quarterCircleAngle * 2) - prevAngle - deltaAngle;
                    }
                    else if (prevOffsetX < 0 && prevOffsetY < 0)
                    { // came from 4th
                        // Moving up across the right horizontal from the lower right is
                        // counter-clockwise, so both angles from the axis add up to a negative
                        // step.
                        deltaRotation = -(prevAngle + deltaAngle);
                    }
                }
                else
                { // Same direction
                    // Within the upper right, clockwise motion lowers the angle: going from 60 to
                    // 45 degrees gives +15.
                    deltaRotation = prevAngle - deltaAngle;
                }
            }

            // 2nd
            if (offsetX > 0 && offsetY > 0)
            {
                if (prevOffsetX < 0 || prevOffsetY < 0)
                { // Reverse direction
                    if (prevOffsetX > 0 && prevOffsetY < 0)
                    { // came from 1st
                        // The test matches a previous point in the lower left; moving up across
                        // the left horizontal is clockwise, so the two angles add.
                        deltaRotation = prevAngle + deltaAngle;
                    }
                    else if (prevOffsetX < 0 && prevOffsetY > 0)
                    { // came from 3rd
                        // The test matches a previous point in the upper right; crossing the top
                        // leftward is counter-clockwise, so 85 and 80 give 85 + 80 - 180 = -15.
                        deltaRotation = prevAngle + deltaAngle - (quarterCircleAngle * 2);
                    }
                }
                else
                { // Same direction
                    // In the upper left, clockwise motion climbs toward the top, so the angle
                    // grows.
                    deltaRotation = deltaAngle - prevAngle;
                }
            }

            // 3rd
            if (offsetX > 0 && offsetY < 0)
            {
                if (prevOffsetX < 0 || prevOffsetY > 0)
                { // Reverse direction
                    if (prevOffsetX > 0 && prevOffsetY > 0)
                    { // came from 2nd
                        // Moving down from the upper left across the left horizontal is
                        // counter-clockwise, so the step is negative.
                        deltaRotation = -(prevAngle + deltaAngle);
                    }
                    else if (prevOffsetX < 0 && prevOffsetY < 0)
                    { // came from 4th
                        // Moving leftward across the bottom from the lower right is clockwise, so
                        // the step is 180 minus both angles.
                        deltaRotation = (quarterCircleAngle * 2) - (prevAngle + deltaAngle);
                    }
                }
                else
                { // Same direction
                    // In the lower left, clockwise motion rises toward the horizontal, so the
                    // angle falls.
                    deltaRotation = prevAngle - deltaAngle;
                }
            }

            // 4th
            if (offsetX < 0 && offsetY < 0)
            {
                if (prevOffsetX > 0 || prevOffsetY > 0)
                { // Reverse direction
                    if (prevOffsetX < 0 && prevOffsetY > 0)
                    { // came from 3rd
                        // The test matches a previous point in the upper right; moving down across
                        // the right horizontal is clockwise, so the angles add.
                        deltaRotation = prevAngle + deltaAngle;
                    }
                    else if (prevOffsetX > 0 && prevOffsetY < 0)
                    { // came from 1st
                        // The test matches a previous point in the lower left; crossing the bottom
                        // rightward is counter-clockwise, so the step is negative.
                        deltaRotation = prevAngle + deltaAngle - (quarterCircleAngle * 2);
                    }
                }
                else
                { // Same direction
                    // In the lower right, clockwise motion heads for the bottom, so the angle
                    // grows.
                    deltaRotation = deltaAngle - prevAngle;
                }
            }

            // Outside swing mode, a step applies only if rotation is already strictly between -120
            // and 120, or if the step lands inside that range. From 110, a +15 step reaches 125;
            // after that, +5 is refused and -10 brings it back to 115.
            if (!isSwingMode)
            {
                if (rotation < maxSwingAngle && rotation > minSwingAngle)
                {
                    rotation += deltaRotation;
                }
                else if (rotation + deltaRotation < maxSwingAngle && rotation + deltaRotation > minSwingAngle)
                {
                    rotation += deltaRotation;
                }
            }
            else
            {
                rotation += deltaRotation;
            }

            // Need to check angle here and trigger calls accordingly
            if (!isSwingMode)
            {
                // Both checks use the rotation reached at release, before the reset below.
                if (rotation > topOffset)
                {
                    rotateListener.stop();
                }
                if (rotation < bottomOffset)
                {
                    rotateListener.pause();
                }
            }
            else
            {
                // Estimate the play state mappings based on our rotations
                int newPlayState;
                // Dividing by 24 and rounding toward zero gives the band: 50 degrees is band 2,
                // -50 is band -2, and anything strictly between -24 and 24 is band 0.
                if (rotation > 0)
                {
                    newPlayState = (int) Math.floor(rotation / increment);
                }
                else
                {
                    newPlayState = (int) Math.ceil(rotation / increment);
                }
                // Trigger the relevant play state
                if (playState < newPlayState)
                {
                    // Moving to a higher band calls setPlaying(false) and moving to a lower one
                    // calls setPlaying(true), once per event however many bands were passed.
                    rotateListener.setPlaying(false);
                }
                else if (playState > newPlayState)
                {
                    rotateListener.setPlaying(true);
                }
                playState = newPlayState;
            }
            // Rotation and play state are reset to zero after every release, so each drag starts
            // from the rest position.
            prevAngle = 0;
            deltaAngle = 0;
            deltaRotation = 0;
            rotation = 0;
            playState = 0;

            // Reset
            touchX = touchY = prevX = prevY = 0;

            // Redraws at rotation 0, so the record springs back to rest once released.
            this.invalidate();
        }
    }

    /**
     * Handles each move with the same quadrant arithmetic as onDragEnd, measured from the previous
     * move point, then stores this point as the new previous one. Unlike onDragEnd, it runs
     * whether or not the list is collapsed, and it keeps rotation between moves so the turn builds
     * up over the drag.
     */
    public void onDragMove(float x, float y, int centerX, int centerY)
    {
        // Some coordinate needs updating so move and calculate the new rotation
        this.touchX = x;
        this.touchY = y;

        float offsetX = centerX - touchX;
        float offsetY = centerY - touchY;
        float prevOffsetX = centerX - prevX;
        float prevOffsetY = centerY - prevY;

        deltaAngle = Math.toDegrees(Math.atan(Math
                .abs((touchY - centerY) / (touchX - centerX))));

        // 1st
        if (offsetX < 0 && offsetY > 0)
        {
            if (prevOffsetX > 0 || prevOffsetY < 0)
            { // Reverse direction
                if (prevOffsetX > 0 && prevOffsetY > 0)
                { // came from 2nd
                    deltaRotation = (quarterCircleAngle * 2) - prevAngle - deltaAngle;
                }
                else if (prevOffsetX < 0 && prevOffsetY < 0)
                { // came from 4th
                    deltaRotation = -(prevAngle + deltaAngle);
                }
            }
            else
            { // Same direction
                deltaRotation = prevAngle - deltaAngle;
            }
        }

        // 2nd
        if (offsetX > 0 && offsetY > 0)
        {
            if (prevOffsetX < 0 || prevOffsetY < 0)
            { // Reverse direction
                if (prevOffsetX > 0 && prevOffsetY < 0)
                { // came from 1st
                    deltaRotation = prevAngle + deltaAngle;
                }
                else if (prevOffsetX < 0 && prevOffsetY > 0)
                { // came from 3rd
                    deltaRotation = prevAngle + deltaAngle
                            - (quarterCircleAngle * 2);
                }
            }
            else
            { // Same direction
                deltaRotation = deltaAngle - prevAngle;
            }
        }

        // 3rd
        if (offsetX > 0 && offsetY < 0)
        {
            if (prevOffsetX < 0 || prevOffsetY > 0)
            { // Reverse direction
                if (prevOffsetX > 0 && prevOffsetY > 0)
                { // came from 2nd
                    deltaRotation = -(prevAngle + deltaAngle);
                }
                else if (prevOffsetX < 0 && prevOffsetY < 0)
                { // came from 4th
                    deltaRotation = (quarterCircleAngle * 2)
                            - (prevAngle + deltaAngle);
                }
            }
            else
            { // Same direction
                deltaRotation = prevAngle - deltaAngle;
            }
        }

        // 4th
        if (offsetX < 0 && offsetY < 0)
        {
            if (prevOffsetX > 0 || prevOffsetY > 0)
            { // Reverse direction
                if (prevOffsetX < 0 && prevOffsetY > 0)
                { // came from 3rd
                    deltaRotation = prevAngle + deltaAngle;
                }
                else if (prevOffsetX > 0 && prevOffsetY < 0)
                { // came from 1st
                    deltaRotation = prevAngle + deltaAngle
                            - (quarterCircleAngle * 2);
                }
            }
            else
            { // Same direction
                deltaRotation = deltaAngle - prevAngle;
            }
        }

        // This must follow the quadrant tests, which read the old prevX and prevY.
        prevX = touchX;
        prevY = touchY;

        // Storing the angle rather than the step lets the next move measure from this point.
        prevAngle = deltaAngle;

        if (!isSwingMode)
        {
            if (rotation < maxSwingAngle && rotation > minSwingAngle)
            {
                rotation += deltaRotation;
            }
            else if (rotation + deltaRotation < maxSwingAngle
                    && rotation + deltaRotation > minSwingAngle)
            {
                rotation += deltaRotation;
            }
            // Redraws only while inside the limits, so a turn held at or past a limit does not
            // repaint.
            if (rotation < maxSwingAngle && rotation > minSwingAngle)
            {
                this.invalidate();
            }
        }
        else
        {
            // Swing mode has no limit, so rotation can pass 360 degrees and the bands keep
            // counting past 15.
            rotation += deltaRotation;
            // Perform the check in here (and not end) to give real time feedback
            int newPlayState;
            if (rotation > 0)
            {
                newPlayState = (int) Math.floor(rotation / increment);
            }
            else
            {
                newPlayState = (int) Math.ceil(rotation / increment);
            }
            // Reporting on each move gives feedback during the drag; onDragEnd later compares
            // against the band stored here.
            if (playState < newPlayState)
                rotateListener.setPlaying(false);
            else if (playState > newPlayState)
                rotateListener.setPlaying(true);
            playState = newPlayState;
            this.invalidate();
        }
    }

    /**
     * Seeds the previous point and angle with the press point so the first move measures from
     * there; rotation is left as it was.
     */
    public void onDragStart(float x, float y, int centerX, int centerY)
    {
        // User has touched the display
        this.touchX = x;
        this.touchY = y;
        prevAngle = Math.toDegrees(Math.atan(Math
                .abs((touchY - centerY) / (touchX - centerX))));

        this.prevX = this.touchX;
        this.prevY = this.touchY;

        this.invalidate();

    }

    public void setTouchRotateListener(PlayerControl listener)
    {
        rotateListener = listener;
    }

    /**
     * Switches between limited mode and swing mode, restarting from rotation 0 and band 0; the
     * touch fields are left for the next onDragStart to reseed.
     */
    public void setViewModel(boolean swingMode)
    {
        // Can reset here
        this.isSwingMode = swingMode;
        rotation = 0;
        playState = 0;
    }

    public void setCurrentActivity(NewModeActivity activty)
    {
        // Only the first activity passed in is kept; later calls are ignored.
        if (this.activity == null)
            this.activity = activty;
    }
}
