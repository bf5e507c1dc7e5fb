package com.it.car.facial;

import com.it.car.api.ApiClient;

/** 下单成功后把所用车辆设为默认车辆（后台线程） */
class FRDetailActivityClosure8x1x1 implements Runnable {
	final FRDetailActivity$8$1 outer;

	FRDetailActivityClosure8x1x1(FRDetailActivity$8$1 outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// ApiClient 的 deleteCar 请求的是设为默认车辆的地址（setDefaultCar 请求删除地址，MyCarsAdapter 同样如此调用）
		ApiClient.getInstance().deleteCar(outer.outer.activity.carId);
	}
}
