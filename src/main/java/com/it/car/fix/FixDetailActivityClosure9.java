package com.it.car.fix;

import com.it.car.R;
import com.it.car.bean.BaseBean;

/** 图片上传失败 */
class FixDetailActivityClosure9 extends FixDetailActivityClosure8 {

	FixDetailActivityClosure9(FixDetailActivity activity, BaseBean bean) {
		super(activity, bean, R.string.uploadPicFailed);
	}
}
