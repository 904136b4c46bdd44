package ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.drabeto.app.androidview.RippleBackground;

/**
 * One ripple circle of a RippleBackground, drawn with the owner's paint; it stays invisible until
 * the owner starts its animation.
 */
public class RippleView extends View {
    private final RippleBackground owner;

    public RippleView(RippleBackground owner, Context context) {
        super(context);
        this.owner = owner;
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(radius, radius, radius - owner.rippleStrokeWidth, owner.paint);
    }
}
