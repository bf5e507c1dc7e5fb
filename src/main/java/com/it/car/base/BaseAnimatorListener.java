package com.it.car.base;

import com.nineoldandroids.animation.Animator;

public class BaseAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void a(Animator animation) {

    }

    @Override
    public void b(Animator animation) {

    }

    @Override
    public void c(Animator animation) {

    }

    @Override
    public void d(Animator animation) {

    }
}
