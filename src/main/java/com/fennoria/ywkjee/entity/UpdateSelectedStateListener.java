package com.fennoria.ywkjee.entity;

/**
 * 更新文件选择状态接口
 */

public interface UpdateSelectedStateListener {
    //当文件被选中时响应
    void onSelected(String name,long length,FileType fileType);
    //当文件被取消选中时响应
     void onUnselected(String name,long length,FileType fileType);
}
