// Seed data of the replacement server (stands in for the real mall's catalogue and one known user).
package stubserver;

final class Seed {
    /** The seeded ordinary user (type 1): phone and plain password. */
    static final String PHONE = "13800138000";
    static final String PASSWORD = "123456";
    /** Red packet given on register: covers one gift (the cheapest costs 19.90). */
    static final double WELCOME_RED = 30.0;

    static final String[] CATEGORIES = {"女装", "美妆", "数码", "食品"};

    // category, title, description, price, commission per visit
    static final String[][] TASKS = {
            {"1", "夏季纯棉 T 恤", "夏季新款纯棉短袖 T 恤，多色可选", "59.00", "0.30"},
            {"1", "雪纺连衣裙", "碎花雪纺连衣裙，清新显瘦", "129.00", "0.50"},
            {"1", "高腰牛仔裤", "弹力高腰牛仔裤，修身百搭", "99.00", "0.40"},
            {"1", "针织开衫", "薄款针织开衫，空调房必备", "79.00", "0.30"},
            {"1", "休闲运动套装", "宽松运动套装，舒适透气", "159.00", "0.60"},
            {"1", "防晒衣", "轻薄防晒衣，UPF50+", "69.00", "0.30"},
            {"2", "补水面膜 10 片", "玻尿酸补水面膜，深层滋润", "49.00", "0.20"},
            {"2", "哑光口红", "丝绒哑光口红，持久不脱色", "89.00", "0.40"},
            {"2", "氨基酸洗面奶", "温和氨基酸洁面乳，敏感肌可用", "39.00", "0.20"},
            {"2", "防晒霜 SPF50", "清爽防晒霜，防水防汗", "79.00", "0.30"},
            {"2", "保湿爽肤水", "大容量保湿爽肤水 500ml", "59.00", "0.30"},
            {"2", "眼影盘", "十二色大地色眼影盘", "99.00", "0.40"},
            {"3", "蓝牙耳机", "真无线蓝牙耳机，降噪长续航", "199.00", "0.80"},
            {"3", "移动电源", "10000mAh 快充移动电源", "89.00", "0.40"},
            {"3", "手机支架", "铝合金桌面手机支架，可折叠", "29.00", "0.10"},
            {"3", "数据线三合一", "三合一快充数据线 1.2 米", "25.00", "0.10"},
            {"3", "智能手环", "心率血氧监测智能手环", "149.00", "0.60"},
            {"3", "机械键盘", "青轴机械键盘，RGB 背光", "259.00", "5.00"},
            {"4", "坚果礼盒", "每日坚果礼盒 30 袋装", "99.00", "0.40"},
            {"4", "挂耳咖啡", "精品挂耳咖啡 20 包", "59.00", "0.30"},
            {"4", "牛肉干", "内蒙古风干牛肉干 500g", "89.00", "0.40"},
            {"4", "绿茶", "明前龙井绿茶 250g", "129.00", "0.50"},
            {"4", "蜂蜜", "天然土蜂蜜 500g", "69.00", "0.30"},
            {"4", "燕麦片", "即食燕麦片 1kg", "39.00", "0.20"},
    };

    // title, description, price, stock
    static final String[][] GIFTS = {
            {"保温杯 500ml", "304 不锈钢，12 小时保温", "29.90", "120"},
            {"数据线", "苹果/安卓两用快充数据线", "19.90", "300"},
            {"雨伞", "折叠晴雨伞，防紫外线", "39.90", "80"},
            {"帆布袋", "大容量文艺帆布袋", "25.00", "150"},
            {"颈枕", "U 型记忆棉颈枕", "49.00", "60"},
            {"蓝牙音箱", "便携防水蓝牙音箱", "99.00", "40"},
            {"毛巾礼盒", "纯棉毛巾两条装", "35.00", "100"},
            {"台灯", "LED 护眼台灯，三档调光", "79.00", "50"},
            {"收纳盒", "桌面收纳盒三件套", "29.00", "90"},
            {"鼠标垫", "超大加厚鼠标垫", "22.00", "200"},
            {"电动牙刷", "声波电动牙刷，续航 30 天", "129.00", "30"},
            {"香薰蜡烛", "植物香薰蜡烛礼盒", "59.00", "70"},
    };

    static final String[] MESSAGES = {
            "欢迎使用！分享商品给好友，好友每访问一次您都能获得佣金",
            "新品上架：夏季纯棉 T 恤，佣金 0.30 元/次",
            "您的分享“高腰牛仔裤”获得了 10 次访问",
    };

    static void fill(StubServer s) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            s.categories.add(StubServer.o("id", i + 1, "title", CATEGORIES[i]));
        }
        for (int i = 0; i < TASKS.length; i++) {
            StubServer.Task t = new StubServer.Task();
            t.id = i + 1;
            t.cid = Integer.parseInt(TASKS[i][0]);
            t.title = TASKS[i][1];
            t.description = TASKS[i][2];
            t.content = "推荐一款好物：" + TASKS[i][2] + "，点击链接领券立减 5 元！";
            t.price = TASKS[i][3];
            t.pay = TASKS[i][4];
            s.tasks.put(t.id, t);
        }
        for (int i = 0; i < GIFTS.length; i++) {
            int id = i + 1;
            s.gifts.add(StubServer.o("id", id, "title", GIFTS[i][0], "description", GIFTS[i][1],
                    "price", Double.parseDouble(GIFTS[i][2]), "stock", Integer.parseInt(GIFTS[i][3]), "status", 1,
                    "thumbnail", StubServer.CDN + "/gift/" + id + "_s.jpg", "image", StubServer.CDN + "/gift/" + id + ".jpg",
                    "ctime", StubServer.now()));
        }
        StubServer.User u = s.addUser(PHONE, StubServer.md5(PASSWORD), 1, "小悦");
        u.avatar = "/avatar/" + u.uid + ".jpg";
        u.money = 12.5;
        u.moneyEarn = 12.5;
        u.earnCount = 30;
        for (String m : MESSAGES) s.message(u, m);
    }
}
