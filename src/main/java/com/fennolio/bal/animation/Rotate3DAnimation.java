/*
 * Rotates a view about one axis in 3D. Each frame it interpolates an angle, turns it into a matrix
 * with a Camera, and shifts that matrix so the turn pivots on a chosen center. initialize creates
 * the Camera, so the animation framework must initialize the animation before applyTransformation
 * runs.
 */
package com.fennolio.bal.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3DAnimation extends Animation {

	private float mCenterX = 0;
	private float mCenterY = 0;
	private Camera mCamera;
	public static final int X = 1;
	public static final int Y = 2;
	public static final int Z = 3;
	/**
	 * One of X, Y or Z; any other value leaves the camera unrotated, giving an identity rotation.
	 */
	private int mode = 0;
	private float fromDegree;
	private float toDegree;

	public Rotate3DAnimation(float fromDegree, float toDegree, float cX,
			float cY, int mode) {
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
		this.mCenterX = cX;
		this.mCenterY = cY;
		this.mode = mode;

	}

	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();
		// The angle is linear in interpolated time: from 0 to 90 at time 0.5 gives 45 degrees.
		float dgree = fromDegree + (toDegree - fromDegree) * interpolatedTime;
		// save and restore keep each frame's rotation from piling up in the shared camera.
		mCamera.save();
		switch (mode) {
		case Rotate3DAnimation.X:
			mCamera.rotateX(dgree);
			break;
		case Rotate3DAnimation.Y:
			mCamera.rotateY(dgree);
			break;
		case Rotate3DAnimation.Z:
			mCamera.rotateZ(dgree);
			break;
		default:
			break;
		}

		mCamera.getMatrix(matrix);
		mCamera.restore();

		// Moves the center to the origin before rotating and back afterwards; for center (50, 50),
		// the point (50, 50) stays fixed.
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}

	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	public void setCenter(float x, float y) {
		this.mCenterX = x;
		this.mCenterY = y;

	}
}
