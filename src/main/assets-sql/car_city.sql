-- 一修大师 的城市/车型库（assets/databases/car_city 由本文件生成：
--   python3 -c "import sqlite3;c=sqlite3.connect('src/main/assets/databases/car_city');c.executescript(open('src/main/assets-sql/car_city.sql',encoding='utf-8').read());c.commit()"
-- ）。城市编号与后台替身 stubs/server-seed.json 一致：电话区号去掉开头的 0（重庆 23）；品牌编号即 brandId。
PRAGMA user_version = 3;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'zh_CN');
INSERT INTO android_metadata VALUES ('zh_CN');

-- 品牌
CREATE TABLE CarList (id INTEGER PRIMARY KEY, name TEXT, letter TEXT, logo TEXT);
INSERT INTO CarList VALUES (1, '奥迪', 'A', 'upload/logo/audi.png');
INSERT INTO CarList VALUES (2, '宝马', 'B', 'upload/logo/bmw.png');
INSERT INTO CarList VALUES (3, '奔驰', 'B', 'upload/logo/benz.png');
INSERT INTO CarList VALUES (4, '本田', 'B', 'upload/logo/honda.png');
INSERT INTO CarList VALUES (5, '别克', 'B', 'upload/logo/buick.png');
INSERT INTO CarList VALUES (6, '大众', 'D', 'upload/logo/vw.png');
INSERT INTO CarList VALUES (7, '丰田', 'F', 'upload/logo/toyota.png');
INSERT INTO CarList VALUES (8, '福特', 'F', 'upload/logo/ford.png');
INSERT INTO CarList VALUES (9, '日产', 'R', 'upload/logo/nissan.png');
INSERT INTO CarList VALUES (10, '长安', 'C', 'upload/logo/changan.png');

-- 车系：letter 为品牌名，name 为车系名
CREATE TABLE car_second_level (id INTEGER PRIMARY KEY, brandId INTEGER, letter TEXT, name TEXT);
INSERT INTO car_second_level VALUES (101, 1, '奥迪', '一汽-大众奥迪');
INSERT INTO car_second_level VALUES (201, 2, '宝马', '华晨宝马');
INSERT INTO car_second_level VALUES (301, 3, '奔驰', '北京奔驰');
INSERT INTO car_second_level VALUES (401, 4, '本田', '广汽本田');
INSERT INTO car_second_level VALUES (402, 4, '本田', '东风本田');
INSERT INTO car_second_level VALUES (501, 5, '别克', '上汽通用别克');
INSERT INTO car_second_level VALUES (601, 6, '大众', '一汽-大众');
INSERT INTO car_second_level VALUES (602, 6, '大众', '上汽大众');
INSERT INTO car_second_level VALUES (701, 7, '丰田', '一汽丰田');
INSERT INTO car_second_level VALUES (702, 7, '丰田', '广汽丰田');
INSERT INTO car_second_level VALUES (801, 8, '福特', '长安福特');
INSERT INTO car_second_level VALUES (901, 9, '日产', '东风日产');
INSERT INTO car_second_level VALUES (1001, 10, '长安', '长安汽车');

-- 车型：letter 为车系名，name 为车型名，type 为车型类别（轿车/SUV/MPV）
CREATE TABLE car_third_level (id INTEGER PRIMARY KEY, secondId INTEGER, letter TEXT, name TEXT, type TEXT);
INSERT INTO car_third_level VALUES (10101, 101, '一汽-大众奥迪', '奥迪A4L', '轿车');
INSERT INTO car_third_level VALUES (10102, 101, '一汽-大众奥迪', '奥迪A6L', '轿车');
INSERT INTO car_third_level VALUES (10103, 101, '一汽-大众奥迪', '奥迪Q5', 'SUV');
INSERT INTO car_third_level VALUES (20101, 201, '华晨宝马', '宝马3系', '轿车');
INSERT INTO car_third_level VALUES (20102, 201, '华晨宝马', '宝马5系', '轿车');
INSERT INTO car_third_level VALUES (20103, 201, '华晨宝马', '宝马X1', 'SUV');
INSERT INTO car_third_level VALUES (30101, 301, '北京奔驰', '奔驰C级', '轿车');
INSERT INTO car_third_level VALUES (30102, 301, '北京奔驰', '奔驰GLC', 'SUV');
INSERT INTO car_third_level VALUES (40101, 401, '广汽本田', '雅阁', '轿车');
INSERT INTO car_third_level VALUES (40102, 401, '广汽本田', '飞度', '轿车');
INSERT INTO car_third_level VALUES (40201, 402, '东风本田', '思域', '轿车');
INSERT INTO car_third_level VALUES (40202, 402, '东风本田', 'CR-V', 'SUV');
INSERT INTO car_third_level VALUES (50101, 501, '上汽通用别克', '英朗', '轿车');
INSERT INTO car_third_level VALUES (50102, 501, '上汽通用别克', '君威', '轿车');
INSERT INTO car_third_level VALUES (50103, 501, '上汽通用别克', 'GL8', 'MPV');
INSERT INTO car_third_level VALUES (60101, 601, '一汽-大众', '速腾', '轿车');
INSERT INTO car_third_level VALUES (60102, 601, '一汽-大众', '迈腾', '轿车');
INSERT INTO car_third_level VALUES (60201, 602, '上汽大众', '朗逸', '轿车');
INSERT INTO car_third_level VALUES (60202, 602, '上汽大众', '帕萨特', '轿车');
INSERT INTO car_third_level VALUES (60203, 602, '上汽大众', '途观', 'SUV');
INSERT INTO car_third_level VALUES (70101, 701, '一汽丰田', '卡罗拉', '轿车');
INSERT INTO car_third_level VALUES (70102, 701, '一汽丰田', 'RAV4荣放', 'SUV');
INSERT INTO car_third_level VALUES (70201, 702, '广汽丰田', '凯美瑞', '轿车');
INSERT INTO car_third_level VALUES (70202, 702, '广汽丰田', '汉兰达', 'SUV');
INSERT INTO car_third_level VALUES (80101, 801, '长安福特', '福克斯', '轿车');
INSERT INTO car_third_level VALUES (80102, 801, '长安福特', '蒙迪欧', '轿车');
INSERT INTO car_third_level VALUES (90101, 901, '东风日产', '轩逸', '轿车');
INSERT INTO car_third_level VALUES (90102, 901, '东风日产', '奇骏', 'SUV');
INSERT INTO car_third_level VALUES (100101, 1001, '长安汽车', '逸动', '轿车');
INSERT INTO car_third_level VALUES (100102, 1001, '长安汽车', 'CS75', 'SUV');

-- 城市：cityId 为电话区号去掉开头的 0
CREATE TABLE actx_city (cityId TEXT PRIMARY KEY, city TEXT, province TEXT);
INSERT INTO actx_city VALUES ('10', '北京', '北京');
INSERT INTO actx_city VALUES ('21', '上海', '上海');
INSERT INTO actx_city VALUES ('23', '重庆', '重庆');
INSERT INTO actx_city VALUES ('28', '成都', '四川');
INSERT INTO actx_city VALUES ('816', '绵阳', '四川');
INSERT INTO actx_city VALUES ('571', '杭州', '浙江');
INSERT INTO actx_city VALUES ('574', '宁波', '浙江');

-- 行政区划：LevelType 1 省/直辖市，2 市，3 区县；CityCode 同 actx_city.cityId
CREATE TABLE actx_statoid (ID TEXT PRIMARY KEY, Name TEXT, ParentId TEXT, ShortName TEXT, LevelType INTEGER, CityCode TEXT, ZipCode TEXT, MergerName TEXT, Lng REAL, Lat REAL, Pinyin TEXT);
INSERT INTO actx_statoid VALUES ('110000', '北京', '100000', '北京', 1, '10', '100000', '中国,北京', 116.405285, 39.904989, 'Beijing');
INSERT INTO actx_statoid VALUES ('110100', '北京市', '110000', '北京', 2, '10', '100000', '中国,北京,北京市', 116.405285, 39.904989, 'Beijing');
INSERT INTO actx_statoid VALUES ('110101', '东城区', '110100', '东城', 3, '10', '100010', '中国,北京,北京市,东城区', 116.41005, 39.93157, 'Dongcheng');
INSERT INTO actx_statoid VALUES ('110105', '朝阳区', '110100', '朝阳', 3, '10', '100020', '中国,北京,北京市,朝阳区', 116.48548, 39.9484, 'Chaoyang');
INSERT INTO actx_statoid VALUES ('110108', '海淀区', '110100', '海淀', 3, '10', '100080', '中国,北京,北京市,海淀区', 116.29812, 39.95931, 'Haidian');
INSERT INTO actx_statoid VALUES ('310000', '上海', '100000', '上海', 1, '21', '200000', '中国,上海', 121.472644, 31.231706, 'Shanghai');
INSERT INTO actx_statoid VALUES ('310100', '上海市', '310000', '上海', 2, '21', '200000', '中国,上海,上海市', 121.472644, 31.231706, 'Shanghai');
INSERT INTO actx_statoid VALUES ('310101', '黄浦区', '310100', '黄浦', 3, '21', '200001', '中国,上海,上海市,黄浦区', 121.49295, 31.22337, 'Huangpu');
INSERT INTO actx_statoid VALUES ('310104', '徐汇区', '310100', '徐汇', 3, '21', '200030', '中国,上海,上海市,徐汇区', 121.43676, 31.18831, 'Xuhui');
INSERT INTO actx_statoid VALUES ('310115', '浦东新区', '310100', '浦东', 3, '21', '200135', '中国,上海,上海市,浦东新区', 121.5447, 31.22249, 'Pudong');
INSERT INTO actx_statoid VALUES ('500000', '重庆', '100000', '重庆', 1, '23', '404100', '中国,重庆', 106.504962, 29.533155, 'Chongqing');
INSERT INTO actx_statoid VALUES ('500100', '重庆市', '500000', '重庆', 2, '23', '404100', '中国,重庆,重庆市', 106.504962, 29.533155, 'Chongqing');
INSERT INTO actx_statoid VALUES ('500103', '渝中区', '500100', '渝中', 3, '23', '400010', '中国,重庆,重庆市,渝中区', 106.56901, 29.55279, 'Yuzhong');
INSERT INTO actx_statoid VALUES ('500105', '江北区', '500100', '江北', 3, '23', '400020', '中国,重庆,重庆市,江北区', 106.57434, 29.60658, 'Jiangbei');
INSERT INTO actx_statoid VALUES ('500106', '沙坪坝区', '500100', '沙坪坝', 3, '23', '400030', '中国,重庆,重庆市,沙坪坝区', 106.45770, 29.54113, 'Shapingba');
INSERT INTO actx_statoid VALUES ('500108', '南岸区', '500100', '南岸', 3, '23', '400060', '中国,重庆,重庆市,南岸区', 106.56347, 29.52311, 'Nan''an');
INSERT INTO actx_statoid VALUES ('500112', '渝北区', '500100', '渝北', 3, '23', '401120', '中国,重庆,重庆市,渝北区', 106.6307, 29.7182, 'Yubei');
INSERT INTO actx_statoid VALUES ('510000', '四川省', '100000', '四川', 1, '', '', '中国,四川省', 104.065735, 30.659462, 'Sichuan');
INSERT INTO actx_statoid VALUES ('510100', '成都市', '510000', '成都', 2, '28', '610015', '中国,四川省,成都市', 104.065735, 30.659462, 'Chengdu');
INSERT INTO actx_statoid VALUES ('510104', '锦江区', '510100', '锦江', 3, '28', '610021', '中国,四川省,成都市,锦江区', 104.08347, 30.65614, 'Jinjiang');
INSERT INTO actx_statoid VALUES ('510105', '青羊区', '510100', '青羊', 3, '28', '610031', '中国,四川省,成都市,青羊区', 104.06151, 30.67387, 'Qingyang');
INSERT INTO actx_statoid VALUES ('510107', '武侯区', '510100', '武侯', 3, '28', '610041', '中国,四川省,成都市,武侯区', 104.04303, 30.64242, 'Wuhou');
INSERT INTO actx_statoid VALUES ('510700', '绵阳市', '510000', '绵阳', 2, '816', '621000', '中国,四川省,绵阳市', 104.741722, 31.46402, 'Mianyang');
INSERT INTO actx_statoid VALUES ('510703', '涪城区', '510700', '涪城', 3, '816', '621000', '中国,四川省,绵阳市,涪城区', 104.7567, 31.45522, 'Fucheng');
INSERT INTO actx_statoid VALUES ('330000', '浙江省', '100000', '浙江', 1, '', '', '中国,浙江省', 120.153576, 30.287459, 'Zhejiang');
INSERT INTO actx_statoid VALUES ('330100', '杭州市', '330000', '杭州', 2, '571', '310026', '中国,浙江省,杭州市', 120.153576, 30.287459, 'Hangzhou');
INSERT INTO actx_statoid VALUES ('330102', '上城区', '330100', '上城', 3, '571', '310002', '中国,浙江省,杭州市,上城区', 120.16922, 30.24255, 'Shangcheng');
INSERT INTO actx_statoid VALUES ('330106', '西湖区', '330100', '西湖', 3, '571', '310013', '中国,浙江省,杭州市,西湖区', 120.1297, 30.25949, 'Xihu');
INSERT INTO actx_statoid VALUES ('330200', '宁波市', '330000', '宁波', 2, '574', '315000', '中国,浙江省,宁波市', 121.549792, 29.868388, 'Ningbo');
INSERT INTO actx_statoid VALUES ('330203', '海曙区', '330200', '海曙', 3, '574', '315000', '中国,浙江省,宁波市,海曙区', 121.55106, 29.85977, 'Haishu');
